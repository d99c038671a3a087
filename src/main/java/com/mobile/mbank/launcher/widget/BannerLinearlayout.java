/*
 * Shows a looping, auto-advancing image banner with one indicator dot per image. setImageUrls
 * stores the URLs once, builds the dots and installs MyAdapter. With two or more images the
 * adapter reports Integer.MAX_VALUE pages and the pager starts deep in that range, so each virtual
 * position maps to a URL by position % size and the user can swipe either way. A self-reposting
 * Runnable on mHandler moves one page every WEEL_TIME ms. Touch down or move clears the handler,
 * touch up or cancel posts a new loop, attaching restarts it and detaching clears it.
 */
package com.mobile.mbank.launcher.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class BannerLinearlayout extends LinearLayout {
    private ViewPager mViewPager;
    /**
     * Milliseconds between automatic page advances, and also the delay before the first one.
     */
    private static final int WEEL_TIME = 5000;
    private LinearLayout mPointGroup;
    /**
     * Every autoplay Runnable is posted here, so removeCallbacksAndMessages(null) stops all of
     * them at once.
     */
    private Handler mHandler = new Handler();
    /**
     * Filled only once: setImageUrls returns early while this list is non-empty.
     */
    private List<String> mImageUrls = new ArrayList<>();
    private Context mContext;
    private OnBannerClickListener onBannerClickListener;
    private PointViewAdapter pointViewAdapter;
    private RelativeLayout mViewPagerRl;


    public BannerLinearlayout(Context context) {
        super(context);
        initView(context);
    }

    public BannerLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BannerLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (context == null) {
            return;
        }
        setBackgroundColor(Color.WHITE);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.template_banner_linearlayout_layout, this);
        mViewPagerRl = (RelativeLayout) findViewById(R.id.banner_view_layout);
        mViewPager = (ViewPager) view.findViewById(R.id.banner_viewpager);
        mPointGroup = (LinearLayout) view.findViewById(R.id.point_group);
    }

    /**
     * Adds one dot per URL to mPointGroup. Each dot is built by pointViewAdapter when one is set,
     * otherwise it is an ImageView with the selector drawable. Only the first dot starts selected,
     * matching page 0 of the image list.
     */
    private void initPointView(List<String> picLists) {
        if (picLists == null || picLists.size() == 0) {
            return;
        }
        for (int i = 0; i < picLists.size(); i++) {
            View pointView = null;
            if (pointViewAdapter != null) {
                pointView = pointViewAdapter.createView(mContext);
            } else {
                ImageView iv = new ImageView(mContext);
                iv.setImageResource(R.drawable.shape_point_selector);
                int point_width = mContext.getResources().getDimensionPixelSize(R.dimen.point_width);
                int point_height = mContext.getResources().getDimensionPixelSize(R.dimen.point_height);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(point_width, point_height);
                iv.setLayoutParams(params);
                pointView = iv;

            }
            // The cast requires each point view, including one from PointViewAdapter, to already
            // carry LinearLayout.LayoutParams; a view without params yields null here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pointView.getLayoutParams();
            // Only dots after the first get a left margin, so spacing falls between dots and not
            // before the first.
            if (i > 0) {
                params.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.point_margin);
                pointView.setSelected(false);
            } else {
                pointView.setSelected(true);
            }
            pointView.setLayoutParams(params);
            mPointGroup.addView(pointView);
        }
    }

    /**
     * Read in instantiateItem each time a page is built: 0 loads images through CropTransform, and
     * any other value loads them plainly.
     */
    private int floorIndex;

    public void setFloorIndex(int floorIndex) {
        this.floorIndex = floorIndex;
    }


    public void setImageUrls(List<String> picLists) {
        // Ignores null or empty input and any call after the first successful one, so the banner's
        // images cannot be replaced later.
        if (picLists == null || picLists.size() == 0 || mImageUrls == null || mImageUrls.size() > 0) {
            return;
        }
        mImageUrls.addAll(picLists);
        initPointView(mImageUrls);
        mViewPager.setAdapter(new MyAdapter());
        // A single image gets no autoplay and no endless range, since getCount then returns 1.
        if (mImageUrls.size() <= 1) {
            mViewPager.setCurrentItem(0);
        } else {
            // Starting at size * 10000 lands on a multiple of the size, so the first image and the
            // first dot line up. With 3 URLs the pager opens at 30000, and 30000 % 3 is 0, leaving
            // 30000 pages to swipe left through.
            mViewPager.setCurrentItem(mImageUrls.size() * 10000);
            // The runnable reposts itself every WEEL_TIME. It stops when a touch clears the
            // handler or the banner is detached from its window.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int nextItem = mViewPager.getCurrentItem();
                    // Wraps back to page 0 only at the adapter's last index; otherwise it moves
                    // one page forward.
                    if (nextItem == mViewPager.getAdapter().getCount() - 1) {
                        nextItem = 0;
                        mViewPager.setCurrentItem(nextItem);
                    } else {
                        nextItem++;
                        mViewPager.setCurrentItem(nextItem);
                    }
                    mHandler.postDelayed(this, WEEL_TIME);
                }
            }, WEEL_TIME);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int lastPosition;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (mImageUrls == null || mImageUrls.size() == 0) {
                    return;
                }
                // Maps the virtual page to its dot. With 3 URLs, page 30004 gives 30004 % 3 = 1,
                // which selects the second dot and clears the previously selected one.
                i = i % mImageUrls.size();
                mPointGroup.getChildAt(i).setSelected(true);
                mPointGroup.getChildAt(lastPosition).setSelected(false);//让上一个页面对应的点变为false
                lastPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                switch (i) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        break;
                }
            }
        });
        // Pauses autoplay while a finger is down or moving, and restarts it WEEL_TIME after
        // release or cancel. Returning false leaves the touch to the ViewPager, so swiping still
        // works.
        mViewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mHandler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //获取当前item的index
                                int nextItem = mViewPager.getCurrentItem();
                                //如果达到复页数跳动到最左边
                                if (nextItem == mViewPager.getAdapter().getCount() - 1) {
                                    nextItem = 0;
                                    mViewPager.setCurrentItem(nextItem);
                                } else {
                                    nextItem++;
                                    mViewPager.setCurrentItem(nextItem);
                                }
                                mHandler.postDelayed(this, WEEL_TIME);
                            }
                        }, WEEL_TIME);
                        break;
                    case MotionEvent.ACTION_UP:
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //获取当前item的index
                                int nextItem = mViewPager.getCurrentItem();
                                //如果达到复页数跳动到最左边
                                if (nextItem == mViewPager.getAdapter().getCount() - 1) {
                                    nextItem = 0;
                                    mViewPager.setCurrentItem(nextItem);
                                } else {
                                    nextItem++;
                                    mViewPager.setCurrentItem(nextItem);
                                }
                                mHandler.postDelayed(this, WEEL_TIME);
                            }
                        }, WEEL_TIME);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mHandler.removeCallbacksAndMessages(null);
                        break;


                }
                return false;
            }
        });

    }

    /**
     * Builds one ImageView per virtual page and removes it on destroy. The view itself is the page
     * key, which isViewFromObject compares by identity.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Two or more URLs give Integer.MAX_VALUE pages for endless swiping; otherwise the
            // real count, 0 or 1, is returned.
            if (mImageUrls == null || mImageUrls.size() > 1) {
                return Integer.MAX_VALUE;
            } else {
                return mImageUrls.size();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // finalPosition is the real index into mImageUrls. It is used both to pick the URL and
            // to report clicks.
            final int finalPosition = position % mImageUrls.size();
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            GradientDrawable gradientDrawable = new GradientDrawable();
            int floatRadius = 15;
            // The radius of 15 is passed through DensityUtil.px2dp before it is set on the rounded
            // background drawable.
            gradientDrawable.setCornerRadius(DensityUtil.px2dp(mContext, floatRadius));
            iv.setBackgroundDrawable(gradientDrawable);
            String imgUrl = mImageUrls.get(finalPosition);
            // The cast requires the banner's context to be an Activity. Loading is skipped once
            // that Activity is finishing.
            if (!((Activity) mContext).isFinishing()) {
                if (floorIndex == 0) {
                    ImageUtil.loadImage(iv, "", imgUrl, new CropTransform(mContext));
                } else {
                    ImageUtil.loadImage(iv, imgUrl);
                }
            }
            container.addView(iv);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerClickListener != null) {
                        onBannerClickListener.onClick(v, finalPosition);
                    }
                }
            });
            return iv;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private static class CropTransform extends BitmapTransformation {
        public CropTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int sourceWidth = toTransform.getWidth();
            int sourceHeight = toTransform.getHeight();
            int finalHeight = sourceHeight * outWidth / sourceWidth;
            double scale = (double) outWidth / sourceWidth;
            int diff = (int) ((finalHeight - outHeight) / scale);//缩放到获取图片的宽度的情况下
            if (sourceHeight != outHeight && diff > 10) {
                return Bitmap.createBitmap(toTransform, 0, diff, sourceWidth, sourceHeight - diff, null, false);
            } else {
                return toTransform;
            }
        }

        @Override
        public String getId() {
            return getClass().getName();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mImageUrls != null && mImageUrls.size() > 1) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int nextItem = mViewPager.getCurrentItem();
                    if (nextItem == mViewPager.getAdapter().getCount() - 1) {
                        nextItem = 0;
                        mViewPager.setCurrentItem(nextItem);
                    } else {
                        nextItem++;
                        mViewPager.setCurrentItem(nextItem);
                    }
                    mHandler.postDelayed(this, WEEL_TIME);
                }
            }, WEEL_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops autoplay so no Runnable keeps moving the pager after the view leaves the window.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setPointViewAdapter(PointViewAdapter pointViewAdapter) {
        this.pointViewAdapter = pointViewAdapter;
    }

    /**
     * createView is called once per URL, and the returned view must have LinearLayout.LayoutParams
     * set.
     */
    public static abstract class PointViewAdapter {

        public abstract View createView(Context mContext);


    }
    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;

    }

    public interface OnBannerClickListener {

        /**
         * position is the real image index, 0 to size - 1, not the virtual pager position.
         */
        void onClick(View v, int position);

    }
}
