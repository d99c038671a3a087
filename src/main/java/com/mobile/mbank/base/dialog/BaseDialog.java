/*
 * Builder collects texts and listeners, and create() inflates dialog_base_layout into a
 * BaseDialog, filling in or hiding each part. The left button reports BUTTON_NEGATIVE and the
 * right button BUTTON_POSITIVE to its listener, together with the dialog. Closing with back or an
 * outside tap is enabled only when clickBgToHide is "1", and then it reports through
 * OnClickBgToHideListener. newDialog lets a builder subclass supply the dialog instance.
 */
package com.mobile.mbank.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.mbank.base.api.R;

/**
 * 基础对话框: a title, a message and up to two buttons, assembled by Builder.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Called after the dialog is cancelled with back or an outside tap, and only when cancelling
     * was enabled with "1".
     */
    public interface OnClickBgToHideListener {
        void onClickToHide();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String leftText;
        private String rightText;
        /**
         * A string flag: only "1" turns cancelling on, and null counts as off.
         */
        private String clickBgToHide;
        private DialogInterface.OnClickListener leftListener;
        private DialogInterface.OnClickListener rightListener;
        private OnClickBgToHideListener bgToHideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * resId must name a string resource, or getString throws Resources.NotFoundException.
         */
        public Builder setTitle(int resId) {
            return setTitle(context.getString(resId));
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setContent(int resId) {
            return setContent(context.getString(resId));
        }

        /**
         * A null or empty text hides the left button even when a listener is given.
         */
        public Builder setLeftButton(String text, DialogInterface.OnClickListener listener) {
            leftText = text;
            leftListener = listener;
            return this;
        }

        public Builder setLeftButton(int resId, DialogInterface.OnClickListener listener) {
            return setLeftButton(context.getString(resId), listener);
        }

        public Builder setRightButton(String text, DialogInterface.OnClickListener listener) {
            rightText = text;
            rightListener = listener;
            return this;
        }

        public Builder setRightButton(int resId, DialogInterface.OnClickListener listener) {
            return setRightButton(context.getString(resId), listener);
        }

        /**
         * "1" lets a tap outside the dialog (or back) close it and tell the listener below; any
         * other value keeps the dialog open until a button is pressed.
         */
        public Builder setClickBgToHide(String clickBgToHide) {
            this.clickBgToHide = clickBgToHide;
            return this;
        }

        /**
         * Matters only if clickBgToHide is "1" when create runs.
         */
        public Builder setClicBgToHideListener(OnClickBgToHideListener listener) {
            bgToHideListener = listener;
            return this;
        }

        /**
         * An empty title or message is hidden, and so is a button that was not set. A button
         * with a listener leaves closing to it; one without closes the dialog. The dialog is 80%
         * of the screen width.
         */
        public BaseDialog create() {
            // Each create builds a new dialog and view, so one Builder can make several dialogs;
            // these share the builder's listeners.
            final BaseDialog dialog = newDialog(context, R.style.base_dialog);
            View view = View.inflate(context, R.layout.dialog_base_layout, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvMessage = view.findViewById(R.id.tv_message);
            setText(tvTitle, title);
            setText(tvMessage, content);
            boolean hasLeft = setButton(dialog, (TextView) view.findViewById(R.id.tv_left), leftText,
                    leftListener, DialogInterface.BUTTON_NEGATIVE);
            boolean hasRight = setButton(dialog, (TextView) view.findViewById(R.id.tv_right), rightText,
                    rightListener, DialogInterface.BUTTON_POSITIVE);
            // The line between the buttons shows only when both are present; with only a right
            // button, no line is drawn.
            view.findViewById(R.id.v_divider).setVisibility(hasLeft && hasRight ? View.VISIBLE : View.GONE);

            boolean hideOnBg = "1".equals(clickBgToHide);
            // Both are set even when off, because a Dialog is cancelable by default; without them
            // back and outside taps would close it although the flag is not "1".
            dialog.setCancelable(hideOnBg);
            dialog.setCanceledOnTouchOutside(hideOnBg);
            if (hideOnBg) {
                // The listener reads the builder's field when the cancel happens, so a listener
                // set on this builder after create still gets later cancels.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (bgToHideListener != null) {
                            bgToHideListener.onClickToHide();
                        }
                    }
                });
            }
            // The width is set after setContentView: 80% of a 1080 px screen is 864 px, and the
            // height wraps the content.
            dialog.setContentView(view);
            dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        /**
         * The dialog create() fills in; a subclass's builder returns its own dialog type.
         */
        protected BaseDialog newDialog(Context context, int themeResId) {
            return new BaseDialog(context, themeResId);
        }

        private static void setText(TextView tv, String text) {
            // Null and "" both hide the view; it never needs to be shown again, because each
            // create inflates a fresh layout.
            if (TextUtils.isEmpty(text)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setText(text);
            }
        }

        private static boolean setButton(final BaseDialog dialog, TextView button, String text,
                                         final DialogInterface.OnClickListener listener, final int which) {
            if (TextUtils.isEmpty(text)) {
                button.setVisibility(View.GONE);
                return false;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the dialog stays open unless the listener dismisses it;
                    // which lets one listener tell the two buttons apart.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return true;
        }
    }
}
