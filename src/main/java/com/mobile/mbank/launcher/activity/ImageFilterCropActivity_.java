/*
 * Binds the image crop layout to ImageFilterCropActivity. onCreate makes this activity's notifier
 * current while registering itself, then inflates activity_image_filter_crop. Every setContentView
 * override then notifies, which runs onViewChanged. That callback fills the parent's seven view
 * fields, hooks the cancel text to clipCancel and the next text to clipNext, and calls init last,
 * so init sees every field set.
 */
package com.mobile.mbank.launcher.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.widget.ClipImageLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageFilterCropActivity_
    extends ImageFilterCropActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring the previous notifier after super.onCreate keeps later registrations off this
        // activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_image_filter_crop);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Casts to whatever view type the caller assigns to; a view of another type in the layout
     * fails at the assigning cast in onViewChanged.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three setContentView forms notify, so a new content view rebinds the fields and runs
        // init again.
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
        imgClipCancel = ((TextView) hasViews.internalFindViewById(R.id.img_clip_cancel));
        imgClipNext = ((TextView) hasViews.internalFindViewById(R.id.img_clip_go));
        ivLeftBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_left_back));
        titleNameTv = ((TextView) hasViews.internalFindViewById(R.id.tv_title_name));
        // The divider and top bar are kept as plain Views, so no cast is made for them.
        tutleDiv = hasViews.internalFindViewById(R.id.v_divider);
        mainRl = hasViews.internalFindViewById(R.id.rl_top);
        mClipImageLayout = ((ClipImageLayout) hasViews.internalFindViewById(R.id.id_clipImageLayout));
        // Each click hook is set only when its view exists; init runs either way.
        if (imgClipCancel != null) {
            imgClipCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageFilterCropActivity_.this.clipCancel();
                }
            });
        }
        if (imgClipNext != null) {
            imgClipNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageFilterCropActivity_.this.clipNext();
                }
            });
        }
        init();
    }

}
