/*
 * Popup for an advertisement image. The constructor inflates popupwindow_ad as a full-width,
 * content-height, focusable window. calculateHeightAndWidth loads the image at mUrl with Glide as
 * a bitmap and scales it to fit the screen less padding, keeping its proportions. initAdView then
 * puts an ImageView of that size and a 30 dp square image aligned to its top end into the rl_ad
 * layout.
 */
package com.mobile.mbank.launcher.widget.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mobile.mbank.launcher.R;

public class AdPopupWindow extends PopupWindow {

    private View mContentView;

    private Context context;

    private LayoutInflater mInflater;

    private String mUrl;

    /**
     * Natural bitmap size from the Glide load, set in onResourceReady.
     */
    private int picWidth;

    private int picHeight;

    /**
     * Displayed ad size in pixels, also computed in onResourceReady.
     */
    private float finalWidth;

    private float finalHeight;

    /**
     * Margin in pixels, not dp, kept on each side of the screen when the image is fitted.
     */
    private int padding = 50;

    public AdPopupWindow(Context context) {
        super(context);
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.popupwindow_ad, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.ad_pop_window);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_OUTSIDE here keeps it from reaching PopupWindow's own
                // outside-touch handling, so a tap outside does not dismiss through that path.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        initView();
        initListener();
    }

    private void initView() {

    }

    private void initListener() {

    }

    private void calculateHeightAndWidth(){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels;
        final int screenHeight = dm.heightPixels;

        // Glide loads asynchronously, so sizes are computed, and views are added, only when the
        // bitmap arrives in onResourceReady.
        Glide.with(context).load(mUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap glideBitmap,GlideAnimation<? super Bitmap> glideAnimation ) {
                picWidth = glideBitmap.getWidth() ;
                picHeight = glideBitmap.getHeight() ;

                // Portrait images are fitted to the height, while landscape and square images are
                // fitted to the width: 1200x600 on a 1080-wide screen gives width 980 and height
                // 50 * 980 / 100 = 490.
                if (picHeight > picWidth) {
                    finalHeight = screenHeight - padding * 2 ;
                    // The aspect ratio is first cut to a whole percent by integer division:
                    // 600x1200 on a 1080x1920 screen gives 60000 / 1200 = 50, then 50 * 1820 / 100
                    // = 910 px wide by 1820 high.
                    finalWidth = (picWidth * 100/picHeight)*finalHeight /100 ;
                } else {
                    finalWidth = screenWidth - padding * 2  ;
                    finalHeight = (picHeight * 100/picWidth) * finalWidth/100  ;
                }

                // A nearly square portrait image can still overflow: 990x1000 gives 99 * 1820 /
                // 100 = 1801 px wide, which exceeds 1080, so the bitmap's own 990x1000 is used
                // instead.
                if ((int)finalWidth > screenWidth || (int)finalHeight > screenHeight) {
                    finalWidth = picWidth ;
                    finalHeight = picHeight ;
                }
                initAdView(finalWidth,finalHeight);
            }
        });
    }

    @SuppressLint("ResourceType")
    private void initAdView(float finalWidth,float finalHeight) {
        RelativeLayout relativeLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_ad);

        ImageView ivAd = new ImageView(context) ;
        // CENTER_CROP fills the computed box and crops whatever does not fit the box's
        // proportions, including the part lost by rounding to a whole percent.
        ivAd.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // params2 refers to the fixed id 222 in ALIGN_END, so the two values must stay equal.
        ivAd.setId(222);
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)finalWidth,(int)finalHeight);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The 50 dp top margin leaves a band above the image, and the close button, aligned to the
        // parent top and 30 dp high, sits inside it.
        params.setMargins(0,dp2Px(50), 0, 0);
        relativeLayout.addView(ivAd,params);

        // The same URL is loaded a second time, now straight into the view with a cross-fade.
        Glide.with(context).load(mUrl).crossFade().into(ivAd);

        ImageView ivCancel = new ImageView(context);
        ivCancel.setId(333);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // 30 dp square, aligned to the parent top and to the end edge of the ad image.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(dp2Px(30),dp2Px(30));
        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params2.addRule(RelativeLayout.ALIGN_END, 222);
        relativeLayout.addView(ivCancel,params2);
    }

    private void initLayoutParams() {

    }


    /**
     * dp转px
     */
    public int dp2Px(int dpVal) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 30 dp
        // at density 2.75 gives 82.5 + 0.5 = 83 px.
        return (int) (dpVal * density + 0.5f);
    }
}
