/*
 * Wires the main screen's layout to MainActivity. onCreate registers this activity on its own
 * view-change notifier, then inflates launcher_activity_main. Each setContentView override fires
 * the notifier so onViewChanged runs. That callback stores the ad table and the four tab buttons,
 * gives all tabs one click listener that calls onTabClick, and then calls init. init builds the
 * tab array from those fields and shows the first tab.
 */
package com.mobile.mbank.launcher.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.widget.AdTableView;
import com.mobile.mbank.launcher.widget.TabButtonLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
    extends MainActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in for init_ and super.onCreate only, then restored, so the registration reaches
        // this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.launcher_activity_main);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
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
        adTableView = ((AdTableView) hasViews.internalFindViewById(R.id.ad_table_view));
        tabAffair = ((TabButtonLayout) hasViews.internalFindViewById(R.id.tab_affair));
        tabLife = ((TabButtonLayout) hasViews.internalFindViewById(R.id.tab_life));
        tabPolicy = ((TabButtonLayout) hasViews.internalFindViewById(R.id.tab_policy));
        tabMine = ((TabButtonLayout) hasViews.internalFindViewById(R.id.tab_mine));
        // One listener serves all four tabs; onTabClick tells them apart by comparing the clicked
        // view with the tabs array.
        View.OnClickListener onTabClick = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                MainActivity_.this.onTabClick(view);
            }

        };
        // A tab missing from the layout gets no listener and stays null in the tabs array.
        if (tabAffair != null) {
            tabAffair.setOnClickListener(onTabClick);
        }
        if (tabLife != null) {
            tabLife.setOnClickListener(onTabClick);
        }
        if (tabPolicy != null) {
            tabPolicy.setOnClickListener(onTabClick);
        }
        if (tabMine != null) {
            tabMine.setOnClickListener(onTabClick);
        }
        // Called after the listeners are set, but within the same main-thread call, so no tab
        // click is handled before init fills tabs.
        init();
    }

}
