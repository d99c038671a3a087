/*
 * Dialog pinned to the bottom of the screen with two text actions, assembled through the nested
 * Builder. Callers set the message text, the cancel text and one callback per action on the
 * Builder, then call build. build inflates layout_emergency_dialog, binds each TextView to its
 * text and callback, and positions the content and window at the bottom. build does not show the
 * dialog, so the caller must call show. A click only runs the matching callback and does not
 * dismiss the dialog.
 */
package com.mobile.mbank.launcher.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class EmergencyCallDialog extends Dialog {
    public EmergencyCallDialog(@NonNull Context context) {
        // Theme id 0 lets the Dialog base class fall back to the context's default dialog theme.
        this(context, 0);
    }

    public EmergencyCallDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        Context context;
        String message;
        String cancelStr;
        MessageOnClickLister messageOnClickLister;
        CancelOnClickLister cancelOnClickLister;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        public Builder setCancelStr(String cancelStr){
            this.cancelStr =cancelStr;
            return this;
        }

        public Builder setMessageOnClickLister(MessageOnClickLister messageOnClickLister) {
            this.messageOnClickLister = messageOnClickLister;
            return this;
        }

        public Builder setCancelOnClickLister(CancelOnClickLister cancelOnClickLister) {
            this.cancelOnClickLister = cancelOnClickLister;
            return this;
        }

        /**
         * Reads the Builder fields when it runs, so every setter must be called before build.
         * Later setter calls do not affect a dialog that is already built.
         */
        public EmergencyCallDialog build() {

            View view = View.inflate(context, R.layout.layout_emergency_dialog, null);
            EmergencyCallDialog dialog = new EmergencyCallDialog(context, R.style.dialog);
            TextView tv_emergency_call = (TextView) view.findViewById(R.id.tv_emergency_call);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_emergency_cancel);
            tv_emergency_call.setText(message);
            tv_cancel.setText(cancelStr);
            // The click forwards to the message callback; dismissing the dialog is left to that
            // callback.
            tv_emergency_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    messageOnClickLister.messageClick();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOnClickLister.cancelClick();
                }
            });
            // Touches outside the window leave the dialog open.
            dialog.setCanceledOnTouchOutside(false);
            // The content wraps its own size and sits at the bottom of its parent. Its bottom
            // margin is 20 dp, converted to pixels by UIUtil.dip2px.
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llParams.gravity = Gravity.BOTTOM;
            llParams.setMargins(0, 0, 0, UIUtil.dip2px(context, 20));

            dialog.addContentView(view, llParams);
            Window dialogWindow = dialog.getWindow();
            // With bottom gravity, y=10 raises the window 10 pixels above the bottom edge of the
            // screen, on top of the 20 dp content margin.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.y=10;
            dialogWindow.setAttributes(layoutParams);
            return dialog;
        }
    }

    public interface MessageOnClickLister {
        void messageClick();
    }

    public interface CancelOnClickLister {
        void cancelClick();
    }
}
