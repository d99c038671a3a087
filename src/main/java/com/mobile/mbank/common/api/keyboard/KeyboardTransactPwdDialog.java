/*
 * Shows the payment password pad as a bottom dialog. The constructor fills the amount and card
 * rows from the page's parameters, fixes the key pad to digits with the password length as its
 * limit, and mirrors each change as dots and as an inputData map sent to the listener. Reaching
 * the full length, the finish key and the close icon each dismiss it, and the dismiss listener
 * then calls onDismiss.
 */
package com.mobile.mbank.common.api.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.common.api.R;

/**
 * The payment pad: a bottom sheet with the amount and card of the payment, one dot a typed digit
 * and a digit key pad. It closes by itself once the password has its full length ("pwdLength",
 * 6 by default); the page's "amount" and "cardNo" are shown when given.
 */
public class KeyboardTransactPwdDialog extends Dialog {

    private static final int DEFAULT_PASSWORD_LENGTH = 6;

    private KeyboardFullSafeWindow.OnKeyChangeListener onKeyChangeListener;

    public KeyboardTransactPwdDialog(Activity activity, JSONObject param) {
        super(activity, R.style.Transact_dialog_style);
        setContentView(R.layout.dialog_transact_pwd_layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        String amount = param == null ? null : param.getString("amount");
        String cardNo = param == null ? null : param.getString("cardNo");
        // Here "pwdLength" is the required length, and a missing, zero or negative value gives 6;
        // in the inputData map the same key means the typed length.
        final int passwordLength = param != null && param.getIntValue("pwdLength") > 0 ? param.getIntValue("pwdLength") : DEFAULT_PASSWORD_LENGTH;
        ((TextView) findViewById(R.id.tv_amount)).setText(amount);
        ((TextView) findViewById(R.id.tv_card_num)).setText(cardNo);
        // The info row is hidden only when both values are empty; either one alone keeps the row.
        if (TextUtils.isEmpty(amount) && TextUtils.isEmpty(cardNo)) {
            findViewById(R.id.transact_user_info_linear).setVisibility(View.GONE);
        }
        final TextView passwordView = (TextView) findViewById(R.id.tpet_transact_password);
        SafeKeyboardView keyboardView = (SafeKeyboardView) findViewById(R.id.k_keyboard);
        keyboardView.setKeyboardType(KeyboardType.KEY_NUM_TYPE);
        // The pad stops taking digits at passwordLength, so the text never grows past it and the
        // equality check below catches the full length.
        keyboardView.setMaxLength(passwordLength);
        keyboardView.setOnInputListener(new SafeKeyboardView.OnInputListener() {
            @Override
            public void onInput(String text) {
                // A new char array holds only '\0', so replacing it gives one dot per typed digit,
                // e.g. three digits show "●●●".
                passwordView.setText(new String(new char[text.length()]).replace('\0', '●'));
                if (onKeyChangeListener != null) {
                    onKeyChangeListener.onChange(KeyboardFullSafeWindow.inputData(text));
                }
                // onChange has already run, so the listener gets the complete password before the
                // auto-close leads to onDismiss.
                if (text.length() == passwordLength) {
                    dismiss();
                }
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onKeyChangeListener != null) {
                    onKeyChangeListener.onDismiss();
                }
            }
        });
    }

    public void setOnKeyChangeListener(KeyboardFullSafeWindow.OnKeyChangeListener onKeyChangeListener) {
        this.onKeyChangeListener = onKeyChangeListener;
    }
}
