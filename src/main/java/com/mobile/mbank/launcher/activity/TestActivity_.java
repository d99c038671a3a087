/*
 * Connects TestActivity's layout to its handlers and then starts it. The notifier swap in onCreate
 * registers the activity as the listener, and every setContentView overload fires it.
 * onViewChanged then looks up two buttons and sends their clicks to weitongKeyboardPage and
 * testPDF before calling init. No view is stored in a field, so the buttons are reached only
 * through these listeners.
 */
package com.mobile.mbank.launcher.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.mbank.launcher.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TestActivity_
    extends TestActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this instance's notifier first makes the registration in init_ attach to it;
        // the old notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, so the click wiring and init run inside
        // onCreate.
        setContentView(R.layout.activity_h5_test_layout);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's declared type is trusted.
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
        View view_bt_login = hasViews.internalFindViewById(R.id.bt_login);
        View view_bt_zyl_test = hasViews.internalFindViewById(R.id.bt_zyl_test);
        // Each listener is attached only if its button exists in the current layout, so a layout
        // without one still starts.
        if (view_bt_login != null) {
            view_bt_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bt_login button leads to weitongKeyboardPage, not to a login method.
                    TestActivity_.this.weitongKeyboardPage();
                }
            });
        }
        if (view_bt_zyl_test != null) {
            view_bt_zyl_test.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TestActivity_.this.testPDF();
                }
            });
        }
        // Runs after both listeners are in place.
        init();
    }

}
