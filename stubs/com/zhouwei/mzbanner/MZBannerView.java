// Stand-in for the MZBannerView library's banner (com.zhouwei.mzbanner, the app's modified copy; not on Maven Central): a ViewPager of holder-made pages with dot indicators.
package com.zhouwei.mzbanner;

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

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class MZBannerView extends RelativeLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private BannerPageClickListener mPageClickListener;

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        addView(mIndicatorContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        isShowInLifeTab(false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
    }

    /**
     * The height of the pages, in dp.
     */
    public void setBannerHeight(int height) {
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.height = dp(height);
        mViewPager.setLayoutParams(params);
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * In the life tab the indicators sit at the bottom right, elsewhere at the bottom centre.
     */
    public void isShowInLifeTab(boolean showInLifeTab) {
        LayoutParams params = (LayoutParams) mIndicatorContainer.getLayoutParams();
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL, showInLifeTab ? 0 : TRUE);
        params.addRule(ALIGN_PARENT_RIGHT, showInLifeTab ? TRUE : 0);
        params.setMargins(0, 0, dp(showInLifeTab ? 15 : 0), dp(8));
        mIndicatorContainer.setLayoutParams(params);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mPageClickListener = listener;
    }

    /**
     * One page per entry, each made by a new holder from the creator; a tap reports the page's
     * position in pages.
     */
    public void setPages(final List<?> pages, final MZHolderCreator<?> creator) {
        // The pages here run once from first to last with no wrap-around; the library's
        // MZBannerView, which loops by default, repeats the list so a swipe past the last page
        // comes back to the first.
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
                MZViewHolder holder = creator.createViewHolder();
                View page = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, pages.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPageClickListener != null) {
                            mPageClickListener.onPageClick(v, position);
                        }
                    }
                });
                container.addView(page);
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
        int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == mViewPager.getCurrentItem() ? Color.WHITE : 0x66FFFFFF);
            View indicator = new View(getContext());
            indicator.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            mIndicatorContainer.addView(indicator, params);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
