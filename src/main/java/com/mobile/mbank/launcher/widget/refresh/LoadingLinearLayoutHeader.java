/*
 * Pull-to-refresh header whose LoadingView icon spreads into its drawn shape as the user drags,
 * with a tips line whose text changes with the drag position. Both its layout height and its
 * refresh distance are the drag-distance dimension plus the status bar height on screens that
 * WindowUtils reports as concave. It has no top offset: getOffsetTop returns 0 and setOffsetTop
 * ignores its argument. reset sets the icon back to percent 0. onPositionChange feeds the icon a
 * percent from 0 to 1, refreshing starts a rotation, and complete stops it.
 */
package com.mobile.mbank.launcher.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.launcher.R;

/**
 * 下拉刷新头部带tips文字
 * */
public class LoadingLinearLayoutHeader extends LinearLayout implements RefreshHeader {

    private LoadingView loadingView;

    private TextView tvTips;

    /**
     * 下拉惊喜的距离 <= 0 的时候不下拉惊喜
     */
    private int surpriseDistance;


    public LoadingLinearLayoutHeader(Context context) {
        super(context);
        init(context);
    }

    public LoadingLinearLayoutHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingLinearLayoutHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_header_layout, null);
        int height = getResources().getDimensionPixelOffset(R.dimen.load_refresh_drag_distance);
        // The layout height matches getRefreshDragDistance, so the text thresholds computed in
        // onPositionChange line up with the visible header.
        if(WindowUtils.isConcaveScreens(context)){
            height += WindowUtils.getStatusBarHeight(context);
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(lp);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        tvTips = (TextView) view.findViewById(R.id.tv_tips);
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
        // At percent 0 the icon's pieces are drawn full size, opaque and unrotated, all stacked at
        // its center.
        loadingView.setPercent(0);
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
        // Loaded anew on each refresh rather than cached.
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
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
                if(surpriseDistance>0){
                    // The surprise text shows only when the drag passes the tips height, margin
                    // and surpriseDistance together. With a surpriseDistance of 30 in the example,
                    // that means beyond 230.
                    float surprisePercent = (currentPos - startRefreshPos) / (tvTips.getHeight() + lp.bottomMargin+surpriseDistance);
                    if (Float.compare(1, surprisePercent) == -1 ) {
                        tvTips.setText("下拉有惊喜");
                    }else{
                        tvTips.setText("松开刷新");
                    }
                }else{
                    tvTips.setText("松开刷新");
                }
                // Clamped so the icon never receives more than 1 past the release point.
                percent = 1;
            } else if (state == RefreshLayout.State.PULL) {
                tvTips.setText("下拉刷新");
            }
            // Only in-range values reach the view. Above startRefreshPos nothing is sent, so the
            // icon keeps the last percent it received.
            if (Float.compare(1, percent) > 0 || Float.compare(1, percent) == 0 ) {
                loadingView.setPercent(percent);
            }
        }
    }

    @Override
    public void complete() {
        // Stops the rotation at once, where the fixed header waits 500 ms.
        loadingView.clearAnimation();
        tvTips.setText("刷新成功");
    }


    @Override
    public int getRefreshDragDistance() {
        int height = getResources().getDimensionPixelOffset(R.dimen.load_refresh_drag_distance);
        if(WindowUtils.isConcaveScreens(getContext())){
            height += WindowUtils.getStatusBarHeight(getContext());
        }
        return height;
    }

    @Override
    public int getOffsetTop() {
        return 0;
    }

    @Override
    public void setOffsetTop(int offsetTop) {
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getSurpriseDistance() {
        return surpriseDistance;
    }
}
