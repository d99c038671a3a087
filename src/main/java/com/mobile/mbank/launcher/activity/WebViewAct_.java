/*
 * Binds WebViewAct's views and starts it when the web layout is set. onCreate makes this
 * instance's notifier current, registers the activity and restores the previous notifier. It then
 * sets activity_web_view, and every setContentView overload fires the notifier. onViewChanged
 * assigns seven fields, among them the WebView, the title views and the root layouts. It wires the
 * back arrow to backClick and finally calls init.
 */
package com.mobile.mbank.launcher.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebViewAct_
    extends WebViewAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier before init_ ties the registration to this instance; the old one
        // is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout is what starts view binding and init.
        setContentView(R.layout.activity_web_view);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The returned view is cast unchecked to whatever type the caller asks for.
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
        // A missing id leaves its field null, and init would meet that null.
        mLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.web_rl_layout));
        mWebView = ((WebView) hasViews.internalFindViewById(R.id.wv_third_party));
        ivLeftBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_left_back));
        tv_right_title = ((TextView) hasViews.internalFindViewById(R.id.tv_right_title));
        tv_title_name = ((TextView) hasViews.internalFindViewById(R.id.tv_title_name));
        mLlRoot = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_root));
        rlTitle = ((RelativeLayout) hasViews.internalFindViewById(R.id.title_main_rl));
        // The listener is added only when the back arrow exists in the layout.
        if (ivLeftBack != null) {
            ivLeftBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewAct_.this.backClick();
                }
            });
        }
        // Runs after every field is assigned, so init can use the WebView and the title views.
        init();
    }

}
