/*
 * Builds its children in the constructor: a full-size ViewPager and, over its bottom centre, a
 * horizontal indicator row. setPages installs an adapter over the given list. updateIndicators
 * rebuilds the whole row from the adapter's count and the current item, and runs when a page is
 * selected, the style or colour changes, or pages are set. Page clicks go through the single
 * listener field, read at click time.
 */
package com.mobile.mbank.template.api.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.template.api.banner.holder.MZHolderCreator;
import com.mobile.mbank.template.api.banner.holder.MZViewHolder;

import java.util.List;

/**
 * Banner of the template floors: a ViewPager whose pages the MZViewHolders build, and a row of
 * indicators (dots or lines) at the bottom; the current page's indicator has the indicator colour,
 * the others the same colour faded.
 */
public class BannerView extends RelativeLayout {

    public enum IndicatorStyle {
        DOTS, LINE
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private IndicatorStyle mIndicatorStyle = IndicatorStyle.DOTS;
    private int mIndicatorColor = Color.WHITE;
    private BannerPageClickListener mPageClickListener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        // An 8dp gap between the indicator row and the banner's bottom edge.
        params.bottomMargin = dip2px(8);
        addView(mIndicatorContainer, params);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The highlight jumps to the newly selected page; it does not follow the finger
                // during a drag.
                updateIndicators();
            }
        });
    }

    public int dip2px(int dpValue) {
        return DensityUtil.dp2px(getContext(), dpValue);
    }

    /**
     * The height of the pages, in dp.
     */
    public void setBannerHeight(float height) {
        // The pager was added with MATCH_PARENT params, so these are present; only the height
        // changes and the width stays full.
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.height = DensityUtil.dp2px(getContext(), height);
        mViewPager.setLayoutParams(params);
    }

    public void setIndicatorStyle(IndicatorStyle style) {
        mIndicatorStyle = style;
        updateIndicators();
    }

    /**
     * A colour Color.parseColor reads, e.g. "#FD6724".
     */
    public void setIndicatorColor(String color) {
        // Color.parseColor throws IllegalArgumentException on an unreadable string, before the
        // field or indicators change.
        mIndicatorColor = Color.parseColor(color);
        updateIndicators();
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mPageClickListener = listener;
    }

    /**
     * One page per entry, each made by a new holder from the creator; the banner starts again at
     * the first page. A tap on a page reports its position in pages.
     */
    public void setPages(final List<?> pages, final MZHolderCreator<?> creator) {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each instantiation makes a fresh holder and view; nothing is reused, and
                // destroyItem only removes the view.
                MZViewHolder holder = creator.createViewHolder();
                View page = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, pages.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPageClickListener != null) {
                            // position is the index captured when this page was built, so it is
                            // the page's index into pages.
                            mPageClickListener.onPageClick(v, position);
                        }
                    }
                });
                container.addView(page);
                // Returning the page view itself is what lets isViewFromObject match by identity.
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateIndicators();
    }

    private void updateIndicators() {
        mIndicatorContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        // With no adapter yet, count is 0 and the row stays empty.
        int count = adapter == null ? 0 : adapter.getCount();
        boolean line = mIndicatorStyle == IndicatorStyle.LINE;
        for (int i = 0; i < count; i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dip2px(3));
            // Keeps the RGB and replaces the alpha with 0x66 (102 of 255, about 40%); e.g. white
            // 0xFFFFFFFF becomes 0x66FFFFFF for the unselected marks.
            shape.setColor(i == mViewPager.getCurrentItem() ? mIndicatorColor : (mIndicatorColor & 0x00FFFFFF) | 0x66000000);
            View indicator = new View(getContext());
            indicator.setBackground(shape);
            // LINE marks are 12x2dp bars, DOTS 6x6dp squares; with the 3dp corner radius a 6dp
            // square draws as a circle.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dip2px(line ? 12 : 6), dip2px(line ? 2 : 6));
            // 3dp on each side leaves 6dp between neighbouring marks.
            params.setMargins(dip2px(3), 0, dip2px(3), 0);
            mIndicatorContainer.addView(indicator, params);
        }
    }
}
