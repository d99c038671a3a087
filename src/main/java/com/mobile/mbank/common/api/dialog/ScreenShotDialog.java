/*
 * Builds a dialog that shows a screenshot layout and forwards taps on its image to a listener. The
 * Builder stores an application context and the listener, and create() must run after setContext,
 * because it builds the dialog with that context.
 */
package com.mobile.mbank.common.api.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mobile.mbank.common.api.R;

public class ScreenShotDialog extends Dialog {

    public ScreenShotDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private String mPath;
        private OnClickScreenShotImageListener mOnClickListener;

        public Builder setContext(Context context) {
            // Only the application context is kept, so the builder holds no activity.
            this.mContext = context.getApplicationContext();
            return this;
        }

        public Builder setPath(String path) {
            this.mPath = path;
            return this;
        }

        public Builder setOnClickScreenShotImageListener(OnClickScreenShotImageListener onClickListener) {
            this.mOnClickListener = onClickListener;
            return this;
        }

        public ScreenShotDialog create() {
            ScreenShotDialog dialog = new ScreenShotDialog(mContext, R.style.base_dialog);
            // A system alert window type lets a dialog built on an application context be shown
            // without an activity token. It is set before the content is installed.
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            dialog.setContentView(R.layout.activity_screen_shot);
            ImageView ivScreenShot = (ImageView) dialog.findViewById(R.id.iv_screen_shot);
            ivScreenShot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener takes no arguments and nothing here dismisses the dialog.
                    mOnClickListener.onClick();
                }
            });
            return dialog;
        }
    }

    public interface OnClickScreenShotImageListener {
        void onClick();
    }

}
