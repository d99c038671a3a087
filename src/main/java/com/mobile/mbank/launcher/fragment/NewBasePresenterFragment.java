/*
 * Shows up to two image ads over the page when the fragment becomes visible, and removes them when
 * it is hidden. The ad records come from AdCheckUtil, keyed by basePageId. One is a full-screen
 * dimmed pop ad; the other is a small floating ad with a close button. Tapping either opens
 * adPicLink through H5NebulaHeplerService, but only if the cached image name appears in picLink.
 * onHiddenChanged drives both ads, using static names shared by every subclass to skip re-showing.
 * The floating ad is tucked off its edge by onHide and restored by a touch move, with isWhole and
 * isEndRight recording that state. Showing reads basePageId and baseAdTableView, which this class
 * never assigns.
 */
package com.mobile.mbank.launcher.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.base.fragment.BasePresenterFragment;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.NoDoubleClickListener;
import com.mobile.mbank.base.utils.Utils;
import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.rpc.launchermodel.AdPicBean;
import com.mobile.mbank.launcher.utils.AdCheckUtil;
import com.mobile.mbank.launcher.widget.AdTableView;
import com.mobile.mbank.launcher.widget.floatwindow.HideScrollListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.File;

/**
 * Fragment基类
 *
 */

public abstract class NewBasePresenterFragment<V extends IBaseView, T extends BasePresenter<V>> extends
        BasePresenterFragment<V, T> implements HideScrollListener {
    /**
     * Resource ids are given to the picture and button views so the RelativeLayout rules of the
     * pop ad can refer to the picture by id.
     */
    private static final int AD_FLO_WIN_PIC_ID=R.id.ad_flo_win_pic_id;
    private static final int AD_FLO_WIN_BTN_ID=R.id.ad_flo_win_btn_id;
    private static final int AD_POP_WIN_PIC_ID=R.id.ad_pop_win_pic_id;
    private static final int AD_POP_WIN_BTN_ID=R.id.ad_pop_win_btn_id;

    /**
     * Page key handed to AdCheckUtil for both ad lookups; read by onHiddenChanged and showAllAds.
     */
    protected String basePageId;

    /**
     * 防止隐藏广告消失后，再次启动
     */
    public static String lastOpenFragmentName;
    /**
     * Static and so shared across all instances. A fragment shown again right after it was the
     * last one hidden gets no new ads; if another fragment was hidden in between, it does.
     */
    public static String lastCloseFragmentName;

    /**
     * Holds the ad image of whichever of the two show methods ran last; each call overwrites it.
     */
    protected File file;
    /**
     * 创建悬浮按钮和相关布局相应的变量
     */
    protected PopupWindow floatAdWin;
    /**
     * Holds the float ad's picture and close button. It is built once and reused, and its content
     * is scrolled horizontally by slideSize to tuck it off the edge.
     */
    protected FrameLayout floatAdView;

    /**
     * Anchor whose window both popups are shown over; it must be set before any ad is shown.
     */
    protected AdTableView baseAdTableView;

    /**
     * Sizes are in dp and are converted to pixels where used.
     */
    private float floAdPicWidth=69;
    private float floAdBtnWidth=23;

    private float popAdPicWidth=268;
    private float popAdBtnWidth=27;

    /**
     * Subtracted from the screen width to get the floating ad's x; with 0, x equals the screen
     * width.
     */
    private int bianju=0;

    protected PopupWindow popAdWin;

    /**
     * 滑动有关
     */
    protected boolean mClick = true;
    /**
     * Touch slop in pixels; the drag handler's ACTION_UP uses it to tell a drag from a tap.
     */
    protected int mSlop;
    protected float upX, upY;
    protected TimeInterpolator mBounceInterpolator;
    protected ValueAnimator mAnimator;
    /**
     * Target of the edge-snap animation: endX is the docked left edge and endY is held fixed while
     * it runs.
     */
    protected int endX, endY;
    //右边界间距
    protected int mSlideRightMargin = 10;
    //左边界间距
    protected int mSlideLeftMargin = 10;
    /**
     * 移动到边界的动画执行时间
     */
    protected long mDuration = 1000;
    /**
     * 广告是否完整显示（未缩进边界）
     */
    public boolean isWhole=true;
    /**
     * 广告停靠的位置是否在右边
     */
    public boolean isEndRight=true;
    /**
     * 隐藏时滑出的距离
     */
    protected int slideSize;

    /**
     * Host activity callback, set in onCreate; onStart relies on it being non-null.
     */
    protected BackHandleInterface backHandleInterface;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Three quarters of the 69dp float ad width, i.e. 51.75dp (about 103px at density 2), so a
        // tucked ad leaves a quarter visible.
        slideSize=Utils.dip2px(getActivity(),floAdPicWidth*3/4);
        mSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        // Fails right away if the host does not implement the interface, rather than leaving
        // backHandleInterface null for onStart.
        if(!(getActivity() instanceof BackHandleInterface)){
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        }else{
            this.backHandleInterface = (BackHandleInterface)getActivity();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Mark this fragment as the selected Fragment.
        backHandleInterface.onSelectedFragment(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public abstract String getFragmentName();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(!hidden) {
            // Ads are re-queried on every show unless this same fragment was the last one hidden.
            if(lastCloseFragmentName==null|| !lastCloseFragmentName.equals(getFragmentName())) {
                showFloatAd(basePageId);
                showPopAd(basePageId);
            }
            // Recorded even when showing was skipped.
            lastOpenFragmentName = getFragmentName();
        }else {
            // Hiding also restores any tuck, so the next show starts with the whole ad.
            hideAllAds();
            lastCloseFragmentName = getFragmentName();
        }
    }


    /**
     * 判断是否拦截Fragment的onBackPressed方法
     *
     * @return
     */
    public boolean onBackPressed(){
        // Default is true; subclasses override it, and the host decides what the value means.
        return true;
    }

    public void hideAllAds(){
        closeFloatAd();
        cloasPopAd();
        // Scrolls the content back by slideSize, reversing the right-edge tuck done by onHide.
        if(isWhole==false){
            floatAdView.scrollBy(slideSize,0);
        }
        isWhole=true;
    }

    public void showAllAds(){
        showFloatAd(basePageId);
        showPopAd(basePageId);
    }

    /**
     * 关闭弹窗广告
     */
    private void  cloasPopAd(){
        if (popAdWin != null && popAdWin.isShowing()) {
            popAdWin.dismiss();
        }
    }
    /**
     * 检查是否有弹窗广告，有就展示
     */
    private void showPopAd(String pageId) {
        // A null record means there is no pop ad for this page, and nothing is shown.
        AdPicBean adPicBean=new AdCheckUtil().getAdWinPicBean(pageId,"22");
        if (adPicBean!=null){
            showPopAd(adPicBean);
        }
    }
    /**
     *页面展示弹窗广告图片
     */
    private void showPopAd(final AdPicBean adPicBean){
        // An empty path leaves file null, and the whole pop ad is skipped.
        if (!TextUtils.isEmpty(adPicBean.fileSDPath)) {
            file = new File(adPicBean.fileSDPath);
        } else {
            file = null;
        }

        if(file!=null) {

            RelativeLayout rl= new RelativeLayout(getActivity());
            ImageView imgA = new ImageView(getActivity());
            BitmapFactory.Options optionsA = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without loading pixels; they are
            // used to scale the height.
            optionsA.inJustDecodeBounds = true;
            if (file.exists()) {
                String name = file.getName();
                // Drops the last extension, e.g. ad123.png gives ad123, so the file name must
                // contain a dot. The click link is attached only when picLink contains that base
                // name.
                String adImgName = name.substring(0, name.lastIndexOf("."));
                if(adPicBean.picLink.contains(adImgName)) {
                    rl.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (adPicBean != null) {
                                // The service is looked up at click time, not when the ad is
                                // built.
                                H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent
                                        .getInstance().getMicroApplicationContext()
                                        .findServiceByInterface(H5NebulaHeplerService.class.getName());
                                h5NebulaHeplerService.startH5Page(getActivity(), "01", adPicBean.adPicLink, false);
                            }
                        }
                    });

                }
                BitmapFactory.decodeFile(adPicBean.fileSDPath, optionsA);
                Uri uri = Uri.fromFile(file);
                imgA.setImageURI(uri);
            }else{
                // A missing cached file falls back to a bundled image, so the pop ad still
                // appears, but without a click handler.
                BitmapFactory.decodeResource(getResources(),R.mipmap.ic_jiaofei_hongbao,optionsA);
                imgA.setImageResource(R.mipmap.ic_jiaofei_hongbao);
            }

            LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            imgA.setLayoutParams(lp);
            imgA.setId(AD_POP_WIN_PIC_ID);

            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            int defaultWidth = DensityUtil.dp2px(popAdPicWidth);
            lp1.width = defaultWidth;
            // Keeps the aspect ratio at a fixed 268dp width. For a 600x800 source at density 2,
            // the width is 536px and the height 800*536/600 = 714px, using integer math that
            // multiplies before dividing.
            lp1.height=optionsA.outHeight*defaultWidth/optionsA.outWidth;

            lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            lp1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            rl.addView(imgA, lp1);


            ImageView imgB = new ImageView(getActivity());
            BitmapFactory.decodeResource(getResources(),R.drawable.ad_pop_cancel);
            imgB.setImageResource(R.drawable.ad_pop_cancel);
            imgB.setId(AD_POP_WIN_BTN_ID);

            LayoutParams lpB = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lpB.width =DensityUtil.dp2px(popAdBtnWidth) ;
            lpB.height = DensityUtil.dp2px(popAdBtnWidth);
            imgB.setLayoutParams(lpB);


            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            lp2.width = DensityUtil.dp2px(popAdBtnWidth);
            lp2.height=DensityUtil.dp2px(popAdBtnWidth);

            // Puts the close button above the picture, right-aligned with it, with a 13.5dp gap
            // below.
            lp2.addRule(RelativeLayout.ABOVE,AD_POP_WIN_PIC_ID);
            lp2.setMargins(0,0,0,DensityUtil.dp2px(13.5f));
            lp2.addRule(RelativeLayout.ALIGN_RIGHT,AD_POP_WIN_PIC_ID);

            lp2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            rl.addView(imgB, lp2);


            imgB.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only dismisses; popAdWin is kept and replaced on the next showPopAd.
                    if (popAdWin != null && popAdWin.isShowing()) {
                        popAdWin.dismiss();
                    }

                }
            });

            // The window covers the full screen width and 300px more than the screen height. With
            // clipping disabled it may extend past the screen edges, so the dim background fills
            // the whole display.
            popAdWin = new PopupWindow(rl,
                    getScreenWidth(getActivity()),
                    getScreenHeight(getActivity())+300);
            // Translucent black (alpha 0x66) dims the page behind the ad.
            ColorDrawable dw = new ColorDrawable(Color.parseColor("#66000000"));
            popAdWin.setBackgroundDrawable(dw);
            popAdWin.setClippingEnabled(false);

            // A fresh PopupWindow is created on every call.
            popAdWin.showAtLocation(baseAdTableView, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * The window is dismissed but not released, so a later showFloatAd reuses it.
     */
    public void closeFloatAd() {
        if (floatAdWin != null) {
            floatAdWin.dismiss();
        }
    }
    /**
     * 检查是否有浮动广告，有就展示
     */
    private void showFloatAd(String pageId) {
        // A null record means no floating ad for this page.
        AdPicBean adPicBean=new AdCheckUtil().getAdWinPicBean(pageId,"24");
        if (adPicBean!=null){
            showFloatAd(adPicBean);
        }
    }

    /**
     * 展示广告
     * @param adPicBean
     */
    private void showFloatAd(final AdPicBean adPicBean) {
        if (!TextUtils.isEmpty(adPicBean.fileSDPath)) {
            file = new File(adPicBean.fileSDPath);
        } else {
            file = null;
        }

        if(file!=null) {
            // The view and window are built only on the first call. Later calls reuse them,
            // keeping the image, size and click target chosen then.
            if(floatAdWin==null) {
                if (floatAdView == null) {
                    floatAdView = new FrameLayout(getActivity());
                }
                ImageView imgA = new ImageView(getActivity());
                BitmapFactory.Options optionsA = new BitmapFactory.Options();
                optionsA.inJustDecodeBounds = true;
                // There is no fallback image here: a missing file leaves outWidth and outHeight at
                // zero.
                if (file.exists()) {
                    String name = file.getName();
                    String adImgName = name.substring(0, name.lastIndexOf("."));
                    if(adPicBean.picLink.contains(adImgName)) {
                        floatAdView.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                if (adPicBean != null) {
                                    H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent
                                            .getInstance().getMicroApplicationContext()
                                            .findServiceByInterface(H5NebulaHeplerService.class.getName());
                                    h5NebulaHeplerService.startH5Page(getActivity(), "01", adPicBean.adPicLink, false);
                                }
                            }
                        });
                    }
                    BitmapFactory.decodeFile(adPicBean.fileSDPath, optionsA);
                    Uri uri = Uri.fromFile(file);
                    imgA.setImageURI(uri);

                }
                LayoutParams lp = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                imgA.setLayoutParams(lp);
                imgA.setId(AD_FLO_WIN_PIC_ID);

                FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);

                lp1.width = DensityUtil.dp2px(floAdPicWidth);
                // Uses float math, e.g. a 138x200 image gives 69*200/138 = 100dp height.
                lp1.height=DensityUtil.dp2px(floAdPicWidth*optionsA.outHeight/optionsA.outWidth);

                floatAdView.addView(imgA, lp1);


                ImageView imgB = new ImageView(getActivity());
                BitmapFactory.decodeResource(getResources(), R.drawable.ad_flo_cancel);
                imgB.setImageResource(R.drawable.ad_flo_cancel);
                imgB.setId(AD_FLO_WIN_BTN_ID);

                LayoutParams lpB = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                lpB.width = DensityUtil.dp2px(floAdBtnWidth);
                lpB.height = DensityUtil.dp2px(floAdBtnWidth);
                imgB.setLayoutParams(lpB);


                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);

                lp2.width = DensityUtil.dp2px(floAdBtnWidth);
                lp2.height = DensityUtil.dp2px(floAdBtnWidth);

                // Neither child has a gravity, so both sit at the top-left of the FrameLayout,
                // with the button drawn over the picture's corner.
                floatAdView.addView(imgB, lp2);

                imgB.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (floatAdWin != null && floatAdWin.isShowing()) {
                            floatAdWin.dismiss();
                        }

                    }
                });

                // The window is as wide as the picture and 69+23 = 92dp tall.
                int floatAdWinSize = DensityUtil.dp2px(floAdPicWidth);
                floatAdWin = new PopupWindow(floatAdView,
                        floatAdWinSize, DensityUtil.dp2px(floAdBtnWidth) + floatAdWinSize);
            }
            // Runs on every show and replaces the previous touch listener, which holds no state of
            // its own.
            setHideMethod();
            // x is the screen width minus bianju, and y is 600px above the screen bottom, both
            // relative to the top-left.
            floatAdWin.showAtLocation(baseAdTableView, Gravity.TOP|Gravity.LEFT, getScreenWidth(getActivity())-bianju, getScreenHeight(getActivity())-600);

        }
    }

    /**
     * 设置广告图片位置处理
     */
    private void enableDrag() {
        floatAdView.setOnTouchListener(new View.OnTouchListener() {
            private float orgX, orgY;
            private float offsetX, offsetY;
            private float downX, downY;
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning mClick: false lets the view's own click handling see the event, while
                // true consumes it and suppresses the link tap.
                mClick = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // getX/getY give the finger's offset inside the view; subtracting it from
                        // the raw coordinates keeps the window from jumping under the finger.
                        orgX = event.getX();
                        orgY = event.getY();
                        downX = event.getRawX();
                        downY = event.getRawY();
                        cancelAnimator();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        offsetX = event.getRawX() - orgX;
                        offsetY = event.getRawY() - orgY;
                        if(isWhole) {
                            // Passing -1 for width and height keeps the current size while moving
                            // to absolute coordinates.
                            floatAdWin.update((int) offsetX, (int) offsetY, -1, -1, true);
                        }else{
                            // A tucked ad is first restored by scrolling back, and that move is
                            // consumed rather than dragging.
                            if(isEndRight){
                                floatAdView.scrollBy(slideSize,0);
                                isWhole=true;
                            }else{
                                floatAdView.scrollBy(-slideSize,0);
                                isWhole=true;
                            }
                            mClick=true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = event.getRawX();
                        upY = event.getRawY();
                        // A release beyond the slop counts as a drag and is consumed, so the click
                        // listener does not fire.
                        mClick = Math.abs(upX - downX) > mSlop || Math.abs(upY - downY) > mSlop;
                        // Equivalent to release x + width/2 > screenWidth/2. For a 1080px screen,
                        // a 138px view and upX 480: 960+138 = 1098 > 1080, so it docks right at
                        // 1080-138-10 = 932.
                        if(upX*2+view.getWidth()>getScreenWidth(getActivity())){
                            endX=getScreenWidth(getActivity())-view.getWidth()-mSlideRightMargin;
                            isEndRight=true;
                        }else{
                            endX=mSlideLeftMargin;
                            isEndRight=false;
                        }
                        endY=(int) (event.getRawY()-orgY);
                        // Animates x from the window's left edge at release to endX; each frame
                        // updates the window with y fixed at endY.
                        mAnimator= ObjectAnimator.ofInt((int) (upX - orgX), endX);
                        mAnimator.addUpdateListener(new ObjectAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int x=(int)animation.getAnimatedValue();
                                floatAdWin.update(x,endY,-1,-1,true);
                            }
                        });
                        startAnimator();
                        break;
                }
                return mClick;
            }
        });
    }

    /**
     * 设置广告图片隐藏处理
     */
    private void setHideMethod() {
        floatAdView.setOnTouchListener(new View.OnTouchListener() {
            private float orgX, orgY;
            private float offsetX, offsetY;
            private float downX, downY;
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Unlike the drag handler, this one never moves the window; it only untucks on a
                // move.
                mClick = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        orgX = event.getX();
                        orgY = event.getY();
                        downX = event.getRawX();
                        downY = event.getRawY();
                        cancelAnimator();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        offsetX = event.getRawX() - orgX;
                        offsetY = event.getRawY() - orgY;
                        // Only a right-edge tuck is undone by scrolling, and the move that
                        // restores the ad is consumed.
                        if(!isWhole) {
                            if (isEndRight) {
                                floatAdView.scrollBy(slideSize, 0);
                                isWhole = true;
                            }
                            mClick = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = event.getRawX();
                        upY = event.getRawY();
                        break;
                }
                return mClick;
            }
        });
    }

    /**
     * Scroll callback. A right-docked ad slides its content by slideSize toward the right edge. A
     * left-docked one is only marked as not whole.
     */
    public void onHide(){
        if(floatAdWin!=null&&floatAdWin.isShowing()&&isWhole) {
            if(isEndRight){
                floatAdView.scrollBy(-slideSize,0);
            }
            isWhole=false;
        }
    }
    /**
     * Does nothing, so a tucked ad stays tucked until touched or the fragment is hidden.
     */
    public void onShow(){
    }

    private int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        // Uses the default display's width in pixels; it is used for both positioning and sizing.
        return wm.getDefaultDisplay().getWidth();
    }

    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }
    private void startAnimator() {
        // The interpolator is created once and shared by later animations.
        if (mBounceInterpolator == null) {
            mBounceInterpolator =new BounceInterpolator();
        }
        mAnimator.setInterpolator(mBounceInterpolator);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the listeners and nulling mAnimator on end means no stale animator is
                // cancelled later. Cancel also ends an animator, so the same cleanup runs when
                // ACTION_DOWN interrupts a snap.
                mAnimator.removeAllUpdateListeners();
                mAnimator.removeAllListeners();
                mAnimator = null;
            }
        });
        mAnimator.setDuration(mDuration).start();
    }

    private void cancelAnimator() {
        // The null check covers both no snap yet and a finished snap.
        if (mAnimator != null&&mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }
}
