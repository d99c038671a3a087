/*
 * ClipActivity subclass that binds views and clicks. onCreate installs its own notifier around
 * init_ and the parent onCreate, then sets the crop layout. Each setContentView override notifies
 * that notifier, which calls onViewChanged to find the back button and the clip and repeat
 * actions, route their clicks to ClipActivity methods, and finally call init().
 */
package com.mobile.mbank.launcher.widget.clip;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mobile.mbank.launcher.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClipActivity_
    extends ClipActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ land on this activity's notifier; the previous
        // one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the swap is undone, but the override below still notifies this activity's own
        // notifier, so views are bound here.
        setContentView(R.layout.activity_clipimage);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller picks T, and a wrong type fails only where the result is
        // used.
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
        ivLeftBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_left_back));
        View view_action_clip = hasViews.internalFindViewById(R.id.action_clip);
        View view_action_repeat = hasViews.internalFindViewById(R.id.action_repeat);
        // Any of these views may be absent from the layout; a missing one just gets no click
        // handler.
        if (ivLeftBack != null) {
            ivLeftBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipActivity_.this.backClick();
                }
            });
        }
        if (view_action_clip != null) {
            view_action_clip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipActivity_.this.onClickClip();
                }
            });
        }
        if (view_action_repeat != null) {
            view_action_repeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipActivity_.this.onClickRepeat();
                }
            });
        }
        // Called last, after ivLeftBack and all click listeners are in place, so init() can rely
        // on them.
        init();
    }

}
