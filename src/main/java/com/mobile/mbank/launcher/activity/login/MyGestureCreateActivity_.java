/*
 * Wraps MyGestureCreateActivity. After the parent's onCreate it sets the my_gesture layout, and
 * the overridden setContentView fires this instance's own notifier. Its onViewChanged then stores
 * seven views in the parent's fields, sends back-icon taps to backClick() and calls init(). So
 * none of these fields is bound while the parent's onCreate runs, and init() always sees them
 * assigned. Each later setContentView call repeats the lookup and runs init() again.
 */
package com.mobile.mbank.launcher.activity.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.widget.gesture.LocusPassWordView;
import com.ynet.dgzxbank.gesturelib.PatternIndicatorView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyGestureCreateActivity_
    extends MyGestureCreateActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is this instance's own only between the two replaceNotifier
        // calls. That is why the registration in init_ lands on onViewChangedNotifier_; the
        // previous notifier comes back once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.my_gesture);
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
        // Each cast needs the layout's view under that id to have that type, or it throws
        // ClassCastException; a missing id stores null.
        mLlRoot = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_root));
        tvMyGestureTips = ((TextView) hasViews.internalFindViewById(R.id.tvMyGestureTips));
        lpvMyGesture = ((LocusPassWordView) hasViews.internalFindViewById(R.id.lpvMyGesture));
        iv_left_back = ((ImageView) hasViews.internalFindViewById(R.id.iv_left_back));
        tv_title_name = ((TextView) hasViews.internalFindViewById(R.id.tv_title_name));
        vStatusBar = hasViews.internalFindViewById(R.id.v_status_bar);
        indicatorView = ((PatternIndicatorView) hasViews.internalFindViewById(R.id.piv_indicator));
        // With no iv_left_back in the layout, no listener is attached and the back tap does
        // nothing.
        if (iv_left_back != null) {
            iv_left_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyGestureCreateActivity_.this.backClick();
                }
            });
        }
        init();
    }

}
