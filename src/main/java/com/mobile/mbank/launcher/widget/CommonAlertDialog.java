package com.mobile.mbank.launcher.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.mobile.mbank.base.dialog.BaseDialog;

/**
 * The base dialog with a title, a message and one OK button (the base dialog's right button).
 */
public class CommonAlertDialog extends BaseDialog {

    public CommonAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends AlertBuilder<Builder, CommonAlertDialog> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        protected BaseDialog newDialog(Context context, int themeResId) {
            return new CommonAlertDialog(context, themeResId);
        }
    }

    /**
     * The one-button builder; B is the concrete builder, D the dialog it builds.
     */
    @SuppressWarnings("unchecked")
    public abstract static class AlertBuilder<B extends AlertBuilder<B, D>, D extends CommonAlertDialog>
            extends BaseDialog.Builder {

        protected AlertBuilder(Context context) {
            super(context);
        }

        @Override
        public B setTitle(String title) {
            super.setTitle(title);
            return (B) this;
        }

        public B setMessage(String message) {
            setContent(message);
            return (B) this;
        }

        public B setOkButton(String text, DialogInterface.OnClickListener listener) {
            setRightButton(text, listener);
            return (B) this;
        }

        public D build() {
            return (D) create();
        }
    }
}
