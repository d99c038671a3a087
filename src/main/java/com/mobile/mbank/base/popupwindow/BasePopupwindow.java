package com.mobile.mbank.base.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mobile.mbank.base.api.R;

/**
 * Bottom sheet popup: init sets it up full width at the bottom of the activity, showPopupWindow
 * shows it and dims the activity, and closing it lights the activity again. Closing without a
 * selection (dismiss()) tells the select listener onCancel; dismiss(true) marks a selection.
 */
public abstract class BasePopupwindow extends PopupWindow {

    private Activity mActivity;
    private OnSelectListener onSelectListener;
    private boolean selected;

    protected void init(Activity activity) {
        mActivity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.WindowAnimation);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                hideBackground();
                if (!selected && onSelectListener != null) {
                    onSelectListener.onCancel();
                }
            }
        });
    }

    public void showPopupWindow() {
        selected = false;
        showBackground();
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * true closes the window as the result of a selection, so onCancel is not called.
     */
    public void dismiss(boolean isSelected) {
        selected = isSelected;
        dismiss();
    }

    protected void showBackground() {
        setActivityAlpha(0.5f);
    }

    public void hideBackground() {
        setActivityAlpha(1f);
    }

    private void setActivityAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public OnSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onListener(View view, int position);

        void onCancel();
    }
}
