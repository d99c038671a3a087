/*
 * Wraps a SafeKeyboardView in a full-width window. The constructor loads the page's parameters
 * into the view and relays each typed change to the OnKeyChangeListener as an inputData map. The
 * view's finish key and the tv_finish view both close the window, and every close, by any path,
 * reaches the listener's onDismiss. Callers show it with showKeyBoard or with their own
 * showAtLocation.
 */
package com.mobile.mbank.common.api.keyboard;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.common.api.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own secure keyboard, a window at the bottom of the screen. The page's parameters:
 * "keyboardType" (a KeyboardType, digits by default), "maxLength" (no limit when absent or 0) and
 * "inputContent" (the text to start from).
 */
public class KeyboardFullSafeWindow extends PopupWindow {

    private final SafeKeyboardView keyboardView;
    private OnKeyChangeListener onKeyChangeListener;

    public KeyboardFullSafeWindow(Activity activity, JSONObject param) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.keyboard_safe_layout, null);
        keyboardView = (SafeKeyboardView) contentView.findViewById(R.id.k_keyboard);
        // A null param or a missing type gives the digit pad, and getIntValue returns 0 for a
        // missing "maxLength", which setMaxLength takes as no limit.
        String keyboardType = param == null ? null : param.getString("keyboardType");
        keyboardView.setKeyboardType(keyboardType == null ? KeyboardType.TYPE_NUM_KEYBOARD : keyboardType);
        keyboardView.setMaxLength(param == null ? 0 : param.getIntValue("maxLength"));
        // The limit is already set, so a longer starting text is cut to maxLength; setting the
        // text does not notify the listener.
        keyboardView.setText(param == null ? null : param.getString("inputContent"));
        keyboardView.setOnInputListener(new SafeKeyboardView.OnInputListener() {
            @Override
            public void onInput(String text) {
                // The listener is read on each input, so it may be set after construction.
                if (onKeyChangeListener != null) {
                    onKeyChangeListener.onChange(inputData(text));
                }
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Tall enough for a title bar and the four key rows, e.g. 48 + 4 × 50 = 248 px.
        setHeight(activity.getResources().getDimensionPixelSize(R.dimen.title_bar_height)
                + 4 * activity.getResources().getDimensionPixelSize(R.dimen.dialog_item_height));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onKeyChangeListener != null) {
                    onKeyChangeListener.onDismiss();
                }
            }
        });
    }

    /**
     * What the listener gets on every change: "keyboardStatus" "input", "pwd" the text and
     * "pwdLength" its length.
     */
    static Map<String, Object> inputData(String text) {
        Map<String, Object> data = new HashMap<>();
        data.put("keyboardStatus", "input");
        data.put("pwd", text);
        // KeyboardTransactPwdDialog also calls this; the text comes from SafeKeyboardView's buffer
        // and is never null there.
        data.put("pwdLength", text.length());
        return data;
    }

    public void showKeyBoard(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setOnKeyChangeListener(OnKeyChangeListener onKeyChangeListener) {
        this.onKeyChangeListener = onKeyChangeListener;
    }

    public interface OnKeyChangeListener {
        void onChange(Map<String, Object> data);

        void onDismiss();
    }
}
