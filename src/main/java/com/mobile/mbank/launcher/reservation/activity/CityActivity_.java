/*
 * Binds the city screen's list, side index bar, overlay, back icon and search view once its layout
 * is set, sends back-icon taps to click(view), and then calls init. onCreate registers this
 * activity on its own notifier, runs the parent's onCreate, restores the earlier notifier and sets
 * the layout; that notification is what drives onViewChanged.
 */
package com.mobile.mbank.launcher.reservation.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.mbank.common.api.view.SearchView;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.reservation.widget.SideIndexBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CityActivity_
    extends CityActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so init sees every field bound. Each later setContentView call
        // binds again and runs init again.
        setContentView(R.layout.activity_city_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an id missing from the current layout; the cast is unchecked.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        mIndexBar = ((SideIndexBar) hasViews.internalFindViewById(R.id.sideBar));
        mOverlay = ((TextView) hasViews.internalFindViewById(R.id.tv_overlay));
        ivLeft = ((ImageView) hasViews.internalFindViewById(R.id.iv_title_left));
        mSearchView = ((SearchView) hasViews.internalFindViewById(R.id.searchView));
        // A missing back icon leaves the tap unwired rather than throwing.
        if (ivLeft != null) {
            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped view itself is passed on, so click can tell which view was
                    // pressed.
                    CityActivity_.this.click(view);
                }
            });
        }
        init();
    }

}
