/*
 * Wraps SearchBankListActivity. After the parent's onCreate it sets the activity_search_bank_list
 * layout, and the change notification stores seven views in the parent's fields. It then wires the
 * back icon to backClick() and the search_fm text to searchClick(), and calls init(). Until that
 * layout call every one of these fields is null, including throughout the parent's onCreate.
 */
package com.mobile.mbank.launcher.banklist;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchBankListActivity_
    extends SearchBankListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only between these two replaceNotifier calls is onViewChangedNotifier_ the static
        // current notifier. That is why init_'s registration goes to it and not to whatever
        // notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_search_bank_list);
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
        // Each overload reports the new content, so binding and init() follow every setContentView
        // call, not just the one in onCreate.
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
        searchEdit = ((EditText) hasViews.internalFindViewById(R.id.edit_search));
        titleNameTv = ((TextView) hasViews.internalFindViewById(R.id.tv_title_name));
        searchFm = ((TextView) hasViews.internalFindViewById(R.id.search_fm));
        searchTip = ((TextView) hasViews.internalFindViewById(R.id.search_tip));
        mainRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.title_main_rl));
        ivLeftBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_left_back));
        // The cast needs back_list_recycleview to be a RecyclerView in the layout; a missing id
        // leaves recyclerView null.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.back_list_recycleview));
        if (ivLeftBack != null) {
            ivLeftBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchBankListActivity_.this.backClick();
                }
            });
        }
        if (searchFm != null) {
            searchFm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchBankListActivity_.this.searchClick();
                }
            });
        }
        // init() runs only after all seven fields are assigned and both listeners are set.
        init();
    }

}
