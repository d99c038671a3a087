/*
 * Pages a caller-supplied list of ready-made Views. The ViewPager adds a page's View to the
 * container when it needs it and removes it in destroyItem, and the View itself is the page key.
 * Only the last page reacts to a tap, by calling the listener.
 */
package com.mobile.mbank.launcher.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The guide pages. A tap on the last page tells the listener, which leaves the guide.
 */
public class GuildeViewPageAdapter extends PagerAdapter {

    private final List<View> mViews;
    private final IGuildRecycleViewItemClick mListener;

    public GuildeViewPageAdapter(List<View> views, Context context, IGuildRecycleViewItemClick listener) {
        mViews = views;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never asked for a position then.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        // With three views only position 2 gets the listener; in a one-page guide that single page
        // is the clickable one.
        if (position == mViews.size() - 1) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick();
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface IGuildRecycleViewItemClick {
        void onItemClick();
    }
}
