/*
 * Pull-to-refresh header with a rotating icon and a tips line whose text follows the drag
 * position. Its refresh distance is a fixed dimension, plus the status bar height on screens that
 * WindowUtils reports as concave, plus an offset that can be set through setOffsetTop.
 * onPositionChange switches the tips text between the pull, release and surprise prompts.
 * refreshing starts the rotation, and complete shows the success text and stops the rotation 500
 * ms later. Unlike the other header, the icon is a plain ImageView that is not drawn by percent,
 * and getType returns 1.
 */
package com.mobile.mbank.launcher.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.launcher.R;

import java.util.concurrent.TimeUnit;

public class LoadingLinearLayoutFixedHeader extends LinearLayout implements RefreshHeader {

    private ImageView loadingView;
    /**
     * Loaded once in init and reused for every refresh cycle.
     */
    private Animation rotate;

    private TextView tvTips;


    /**
     * 下拉惊喜的距离 <= 0 的时候不下拉惊喜
     */
    private int surpriseDistance;

    /**
     * Extra height added by getRefreshDragDistance. It stays 0 until setOffsetTop is called.
     */
    private int offsetTop;
    /**
     * 0 means unset, and the tips then fall back to gray #666666. Only the two-argument
     * constructor sets this field.
     */
    private int textColor;

    public LoadingLinearLayoutFixedHeader(Context context) {
        super(context);
        init(context);
    }

    public LoadingLinearLayoutFixedHeader(Context context,int textColor) {
        super(context);
        // Assigned before init, because init reads it when coloring the tips.
        this.textColor = textColor;
        init(context);
    }

    public LoadingLinearLayoutFixedHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingLinearLayoutFixedHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_header_layout, null);
        int height = getResources().getDimensionPixelOffset(R.dimen.load_refresh_drag_distance);
        // The inflated view gets only the base drag-distance height. The concave-screen and offset
        // additions apply to getRefreshDragDistance, not to this layout.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(lp);
        loadingView = (ImageView) view.findViewById(R.id.lv_loading);
        rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        tvTips = (TextView) view.findViewById(R.id.tv_tips);

        if(textColor != 0){
            tvTips.setTextColor(textColor);
        } else{
            tvTips.setTextColor(Color.parseColor("#666666"));
        }

        addView(view);
    }


    /**
     * 下拉惊喜大小
     * @param surpriseDistance
     */
    public void setSurpriseDistance(int surpriseDistance) {
        this.surpriseDistance = surpriseDistance;
    }

    /**
     * 初始化
     */
    @Override
    public void reset() {
        tvTips.setText("下拉刷新");
    }

    /**
     * 滑动
     */
    @Override
    public void pull() {
    }

    /**
     * 刷新中
     */
    @Override
    public void refreshing() {
        if(rotate != null){
            loadingView.startAnimation(rotate);
        }
        tvTips.setText("刷新中...");
    }

    /**
     * 动画
     * @param currentPos 当前位置
     * @param lastPos 上次位置
     * @param refreshPos 刷新位置
     * @param isTouch 是否触摸
     * @param state  状态
     */
    @Override
    public void onPositionChange(float currentPos, float lastPos, float refreshPos,
                                 boolean isTouch, RefreshLayout.State state) {

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvTips.getLayoutParams();
        //整个头部的高度
        int height = getRefreshDragDistance();
        // 开始走下文字动画
        float startRefreshPos = height - (tvTips.getHeight() + lp.bottomMargin);

        if (currentPos >= startRefreshPos) {
            //  0 ～ 1 (0 代表文字开始悬浮  1 代表文字到底)
            float percent = (currentPos - startRefreshPos) / (tvTips.getHeight() + lp.bottomMargin);
            if (Float.compare(1, percent) == -1 ) {
                // With surpriseDistance 30 the denominator becomes 80. At 210 the ratio is 60/80 =
                // 0.75, so the release text shows. Past 230 the ratio exceeds 1 and the surprise
                // text shows. A value of zero or less turns off the surprise prompt.
                if(surpriseDistance>0){
                    float surprisePercent = (currentPos - startRefreshPos) / (tvTips.getHeight() + lp.bottomMargin+surpriseDistance);
                    if (Float.compare(1, surprisePercent) == -1 ) {
                        tvTips.setText("下拉有惊喜");
                    }else{
                        tvTips.setText("松开刷新");
                    }
                }else{
                    tvTips.setText("松开刷新");
                }
                percent = 1;
            } else if (state == RefreshLayout.State.PULL) {
                tvTips.setText("下拉刷新");
            }
            if (Float.compare(1, percent) <= 0) {
                if(Float.compare(1, percent)==0){
                }
            }
        }
    }

    @Override
    public void complete() {
        tvTips.setText("刷新成功");
        // The Handler runs on the calling thread's Looper, so the icon keeps spinning for 500 ms
        // after the success text appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(loadingView != null){
                    loadingView.clearAnimation();
                }
            }
        }, TimeUnit.MILLISECONDS.toMillis(500));
    }


    @Override
    public int getRefreshDragDistance() {
        int height = getResources().getDimensionPixelOffset(R.dimen.load_refresh_drag_distance);
        // Recomputed on every call, so a changed offsetTop takes effect on the next position
        // update.
        if(WindowUtils.isConcaveScreens(getContext())){
            height += WindowUtils.getStatusBarHeight(getContext());
        }

        return height + offsetTop;
    }

    @Override
    public int getOffsetTop() {
        return offsetTop;
    }

    @Override
    public void setOffsetTop(int offsetTop) {
        this.offsetTop = offsetTop;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getSurpriseDistance() {
        return surpriseDistance;
    }
}
