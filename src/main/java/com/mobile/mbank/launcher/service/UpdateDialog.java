/*
 * Makes the shared alert builder produce UpdateDialog instances. Builder keeps all of
 * AlertBuilder's setup and overrides only the dialog it creates.
 */
package com.mobile.mbank.launcher.service;

import android.content.Context;

import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.launcher.widget.CommonAlertDialog;

/**
 * The forced-update prompt: title, release notes and a single download button.
 */
public class UpdateDialog extends CommonAlertDialog {

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends AlertBuilder<Builder, UpdateDialog> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected BaseDialog newDialog(Context context, int themeResId) {
            // The builder's creation hook returns this type, so the builder's output is an
            // UpdateDialog with the given theme.
            return new UpdateDialog(context, themeResId);
        }
    }
}
