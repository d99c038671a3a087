/*
 * Builds a pad of TextView keys for a KeyboardType in setKeyboardType and handles every tap in one
 * onClick. Single-character keys append to the shared text buffer, and function keys switch the
 * pad, delete or finish. Switching rebuilds only the views, so the buffer keeps its text across
 * pads. Each change a key makes goes out through notifyInput, while setText and setMaxLength
 * notify no one. Set maxLength before setText, since setText cuts to whatever limit is in force at
 * that moment.
 */
package com.mobile.mbank.common.api.keyboard;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.common.api.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The key pad of the secure keyboards: four rows of keys for one KeyboardType, digits in a new
 * random order each time the digit pad is built. It keeps the typed text (at most maxLength
 * characters) and tells its OnInputListener of every change.
 */
public class SafeKeyboardView extends LinearLayout implements OnKeyEvent, View.OnClickListener, View.OnLongClickListener {

    private static final String[] LETTER_ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    private static final String[] SYMBOL_ROWS = {"1234567890", "-/:;()$&@\"", ".,?!'#%*+="};

    /**
     * The typed text, shared by all pads; only key taps, the long press and setText change it.
     */
    private final StringBuilder text = new StringBuilder();
    /**
     * No limit until setMaxLength sets a positive one.
     */
    private int maxLength = Integer.MAX_VALUE;
    private OnInputListener onInputListener;

    public SafeKeyboardView(Context context) {
        this(context, null);
    }

    public SafeKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Builds the digit pad so an inflated view has keys before any setup; a later
        // setKeyboardType replaces it and shuffles the digits again.
        setKeyboardType(KeyboardType.TYPE_NUM_KEYBOARD);
    }

    /**
     * TYPE_NUM_KEYBOARD can switch to letters; KEY_NUM_TYPE and KEY_CODE_TYPE give digits only,
     * KEY_AMOUNT_TYPE adds ".", KEY_IDCARD_TYPE adds "X".
     */
    public void setKeyboardType(String keyboardType) {
        // The old rows go first; without this, each switch would stack a new pad under the last.
        removeAllViews();
        if (KeyboardType.TYPE_LITTLE_LETTER_KEYBOARD.equals(keyboardType) || KeyboardType.TYPE_CAP_LETTER_KEYBOARD.equals(keyboardType)) {
            boolean cap = KeyboardType.TYPE_CAP_LETTER_KEYBOARD.equals(keyboardType);
            // Letter pads have rows of 10 and 9 letters, then 9 keys (seven letters between the
            // case key and delete), then the switch row.
            addRow(chars(cap ? LETTER_ROWS[0].toUpperCase() : LETTER_ROWS[0]));
            addRow(chars(cap ? LETTER_ROWS[1].toUpperCase() : LETTER_ROWS[1]));
            List<String> row = chars(cap ? LETTER_ROWS[2].toUpperCase() : LETTER_ROWS[2]);
            row.add(0, cap ? KeyTpye.KEY_UP_CAP : KeyTpye.KEY_UP);
            row.add(KeyTpye.KEY_DEL);
            addRow(row);
            addRow(Arrays.asList(KeyTpye.KEY_123, KeyTpye.KEY_SYMBOL, KeyTpye.KEY_FINISH));
        } else if (KeyboardType.TYPE_SYMBOL_KEYBOARD.equals(keyboardType)) {
            // The symbol pad has rows of 10, 10 and 11 keys, with delete at the end of the third,
            // then the switch row.
            addRow(chars(SYMBOL_ROWS[0]));
            addRow(chars(SYMBOL_ROWS[1]));
            List<String> row = chars(SYMBOL_ROWS[2]);
            row.add(KeyTpye.KEY_DEL);
            addRow(row);
            addRow(Arrays.asList(KeyTpye.KEY_123, KeyTpye.KEY_ABC, KeyTpye.KEY_FINISH));
        } else {
            // Every other type, unknown ones included, gets the digit pad. The ten digits are
            // shuffled with SecureRandom on each build, so one build may lay out 7 2 9 / 0 5 1 / 8
            // 3 6 with 4 in the bottom middle.
            List<String> digits = chars("1234567890");
            Collections.shuffle(digits, new SecureRandom());
            addRow(digits.subList(0, 3));
            addRow(digits.subList(3, 6));
            addRow(digits.subList(6, 9));
            // The bottom-left key stays KEY_NULL, which gets no click listener, unless the type
            // gives it letters, "." or "X".
            String extra = KeyTpye.KEY_NULL;
            if (KeyboardType.TYPE_NUM_KEYBOARD.equals(keyboardType)) {
                extra = KeyTpye.KEY_ABC;
            } else if (KeyboardType.KEY_AMOUNT_TYPE.equals(keyboardType)) {
                extra = ".";
            } else if (KeyboardType.KEY_IDCARD_TYPE.equals(keyboardType)) {
                extra = "X";
            }
            addRow(Arrays.asList(extra, digits.get(9), KeyTpye.KEY_DEL));
        }
    }

    private static List<String> chars(String keys) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < keys.length(); i++) {
            list.add(String.valueOf(keys.charAt(i)));
        }
        return list;
    }

    private void addRow(List<String> keys) {
        LinearLayout row = new LinearLayout(getContext());
        int height = getResources().getDimensionPixelSize(R.dimen.dialog_item_height);
        for (String key : keys) {
            TextView keyView = new TextView(getContext());
            keyView.setTag(key);
            keyView.setText(label(key));
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            keyView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_333333));
            // Tags longer than one character are function keys: grey, with 1.5 times the weight of
            // a character key.
            boolean function = key.length() > 1;
            keyView.setBackgroundColor(ContextCompat.getColor(getContext(), function ? R.color.key_safe_bg_gray : R.color.key_safe_bg_white));
            if (!KeyTpye.KEY_NULL.equals(key)) {
                keyView.setOnClickListener(this);
            }
            if (KeyTpye.KEY_DEL.equals(key)) {
                keyView.setOnLongClickListener(this);
            }
            // With zero width, the weights split the row: a row of 7 letters and two function keys
            // divides into 10 shares, 1.5 for each function key.
            LayoutParams lp = new LayoutParams(0, height, function ? 1.5f : 1f);
            lp.setMargins(1, 1, 1, 1);
            row.addView(keyView, lp);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Function keys with a case here get a fixed Chinese label; every other tag is shown as it is.
     */
    private static String label(String key) {
        switch (key) {
            case KeyTpye.KEY_UP:
                return "大写";
            case KeyTpye.KEY_UP_CAP:
                return "小写";
            case KeyTpye.KEY_DEL:
                return "删除";
            case KeyTpye.KEY_SYMBOL:
                return "符号";
            case KeyTpye.KEY_FINISH:
                return "完成";
            case KeyTpye.KEY_NULL:
                return "";
            default:
                return key;
        }
    }

    @Override
    public void onClick(View v) {
        String key = (String) v.getTag();
        switch (key) {
            // Pad switches rebuild the keys through onChangeListener and leave the typed text as
            // it is.
            case KeyTpye.KEY_UP:
                onChangeListener(KeyboardType.TYPE_CAP_LETTER_KEYBOARD);
                break;
            case KeyTpye.KEY_UP_CAP:
            case KeyTpye.KEY_ABC:
                onChangeListener(KeyboardType.TYPE_LITTLE_LETTER_KEYBOARD);
                break;
            case KeyTpye.KEY_123:
                onChangeListener(KeyboardType.TYPE_NUM_KEYBOARD);
                break;
            case KeyTpye.KEY_SYMBOL:
                onChangeListener(KeyboardType.TYPE_SYMBOL_KEYBOARD);
                break;
            case KeyTpye.KEY_DEL:
                // Delete on an empty buffer changes nothing and sends no notice.
                if (text.length() > 0) {
                    text.deleteCharAt(text.length() - 1);
                    notifyInput();
                }
                break;
            case KeyTpye.KEY_FINISH:
                if (onInputListener != null) {
                    onInputListener.onFinish();
                }
                break;
            default:
                // Any other tag is typed text; at the limit the tap is ignored without a notice.
                if (text.length() < maxLength) {
                    text.append(key);
                    notifyInput();
                }
                break;
        }
    }

    /**
     * A long press on the delete key clears the whole text.
     */
    @Override
    public boolean onLongClick(View v) {
        onDelAllListener();
        // Returning true consumes the long press, so no ordinary click follows and delete does not
        // also run once.
        return true;
    }

    @Override
    public void onChangeListener(String keyboardType) {
        setKeyboardType(keyboardType);
    }

    @Override
    public void onDelAllListener() {
        // Notifies only when there was text to clear.
        if (text.length() > 0) {
            text.setLength(0);
            notifyInput();
        }
    }

    private void notifyInput() {
        if (onInputListener != null) {
            onInputListener.onInput(text.toString());
        }
    }

    /**
     * The text starts as given, cut to maxLength, without telling the listener.
     */
    public void setText(String value) {
        text.setLength(0);
        if (value != null) {
            // For example, "12345678" with maxLength 6 keeps "123456"; null leaves the buffer
            // empty.
            text.append(value, 0, Math.min(value.length(), maxLength));
        }
    }

    /**
     * 0 or less means no limit.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength > 0 ? maxLength : Integer.MAX_VALUE;
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onInput(String text);

        void onFinish();
    }
}
