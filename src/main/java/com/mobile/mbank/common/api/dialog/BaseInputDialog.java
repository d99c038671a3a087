/*
 * Builds an input dialog from the values set on its Builder. create inflates the layout, fills or
 * hides each text view, sets the field's hint, length limit and preset text, and wires both
 * buttons and the cancel and dismiss listeners onto the dialog it returns. With a keyboard type,
 * create also builds a KeyboardFullSafeWindow that writes every change into the field and opens at
 * the bottom of the dialog's window. The Builder's closedByButton flag is shared by the button
 * clicks and the cancel listener, so a close started by a button is not reported as a background
 * tap.
 */
package com.mobile.mbank.common.api.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.common.api.R;
import com.mobile.mbank.common.api.keyboard.KeyboardFullSafeWindow;

import java.util.Map;

/**
 * An input dialog: title, message, one input field and up to two buttons. With a keyboard type
 * the field takes its text from the app's secure keyboard instead of the system one.
 */
public class BaseInputDialog extends Dialog {

    /**
     * Used for inflating the layout and reading the screen width; the Builder's create reads this
     * field, not the activity passed to the Builder's constructor.
     */
    private final Activity activity;

    public BaseInputDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
    }

    public interface OnDialogClickListener {
        /**
         * keyboard is the dialog's secure keyboard, null without a keyboard type.
         */
        void onClick(DialogInterface dialog, String content, KeyboardFullSafeWindow keyboard);
    }

    public interface OnClickBgToHideListener {
        void onClickToHide(String content);
    }

    /**
     * An inner class, so it needs a BaseInputDialog instance; the dialog passed in is the one that
     * create configures and returns.
     */
    public class Builder {
        private final BaseInputDialog dialog;
        private String title;
        private String message;
        private String clickBgToHide;
        private String keyBoardType;
        private String wordsNumLimit;
        private String placeHolder;
        private String presetInputContent;
        private String leftButtonText;
        private String rightButtonText;
        private OnDialogClickListener leftListener;
        private OnDialogClickListener rightListener;
        private OnClickBgToHideListener bgToHideListener;
        /**
         * Set in create and read later by the button and cancel callbacks, which take the field's
         * text at the moment they fire.
         */
        private EditText etContent;
        /**
         * Stays null without a keyboard type; the dismiss listener checks for that.
         */
        private KeyboardFullSafeWindow keyboard;
        /**
         * True from the start of a button click until that click's listener returns with the
         * dialog closed; onCancel skips the background-tap report while it is set.
         */
        private boolean closedByButton;

        public Builder(Activity activity, BaseInputDialog dialog) {
            this.dialog = dialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * "1" lets a tap outside the dialog (or back) close it and tell the OnClickBgToHideListener.
         */
        public Builder setClickBgToHide(String clickBgToHide) {
            this.clickBgToHide = clickBgToHide;
            return this;
        }

        /**
         * A KeyboardType; empty for the system keyboard.
         */
        public Builder setKeyBoardType(String keyBoardType) {
            this.keyBoardType = keyBoardType;
            return this;
        }

        /**
         * The most characters the field takes, as a number string; empty or 0 for no limit.
         */
        public Builder setWordsNumLimit(String wordsNumLimit) {
            this.wordsNumLimit = wordsNumLimit;
            return this;
        }

        public Builder setPlaceHolder(String placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public Builder setPresetInputContent(String presetInputContent) {
            this.presetInputContent = presetInputContent;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setLeftOnClickListener(OnDialogClickListener listener) {
            leftListener = listener;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setRightOnClickListener(OnDialogClickListener listener) {
            rightListener = listener;
            return this;
        }

        public Builder setClicBgToHideListener(OnClickBgToHideListener listener) {
            bgToHideListener = listener;
            return this;
        }

        /**
         * An empty title, message or button text hides its view. A button without a listener
         * closes the dialog. The secure keyboard opens with the dialog and on a tap on the field,
         * and closes with the dialog.
         */
        public BaseInputDialog create() {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_base_input_layout, null);
            setText((TextView) view.findViewById(R.id.tv_title), title);
            setText((TextView) view.findViewById(R.id.tv_message), message);
            etContent = (EditText) view.findViewById(R.id.et_content);
            etContent.setHint(placeHolder);
            // Only a non-empty, all-digit string becomes a limit: "12" gives 12, while "abc" or ""
            // give 0 and so no filter; a digit string beyond the int range makes parseInt throw.
            int limit = TextUtils.isEmpty(wordsNumLimit) || !TextUtils.isDigitsOnly(wordsNumLimit) ? 0 : Integer.parseInt(wordsNumLimit);
            if (limit > 0) {
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
            }
            // The filter is already in place, and TextView applies its filters in setText, so a
            // 20-character preset under a limit of 12 is cut to 12.
            etContent.setText(presetInputContent);
            if (!TextUtils.isEmpty(keyBoardType)) {
                // The keyboard gets the same limit, so the keyboard and the field stop at the same
                // length.
                createKeyboard(limit);
            }
            boolean hasLeft = setButton((TextView) view.findViewById(R.id.tv_left), leftButtonText, leftListener);
            boolean hasRight = setButton((TextView) view.findViewById(R.id.tv_right), rightButtonText, rightListener);
            // The divider is shown only when both buttons are shown.
            view.findViewById(R.id.v_divider).setVisibility(hasLeft && hasRight ? View.VISIBLE : View.GONE);

            // Any value other than "1", null included, makes the dialog cancelable neither by back
            // nor by an outside tap, so only a button or code can close it.
            boolean hideOnBg = "1".equals(clickBgToHide);
            dialog.setCancelable(hideOnBg);
            dialog.setCanceledOnTouchOutside(hideOnBg);
            if (hideOnBg) {
                dialog.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        // Back and outside taps both end here; so does a button listener that
                        // calls cancel, which closedByButton filters out.
                        if (!closedByButton && bgToHideListener != null) {
                            bgToHideListener.onClickToHide(etContent.getText().toString());
                        }
                    }
                });
            }
            // Runs on every close, however it is triggered, so the keyboard window shown over the
            // dialog's window closes with it.
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (keyboard != null && keyboard.isShowing()) {
                        keyboard.dismiss();
                    }
                }
            });
            dialog.setContentView(view);
            // The width is 80% of the screen, e.g. 864 px on a 1080 px wide screen.
            dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        /**
         * Hands the type, limit and preset text to the keyboard window. TYPE_NULL keeps the system
         * keyboard from opening on the field, and the tap and show listeners both go through
         * showKeyboard.
         */
        private void createKeyboard(int limit) {
            JSONObject param = new JSONObject();
            param.put("keyboardType", keyBoardType);
            param.put("maxLength", limit);
            param.put("inputContent", presetInputContent);
            keyboard = new KeyboardFullSafeWindow(activity, param);
            keyboard.setOnKeyChangeListener(new KeyboardFullSafeWindow.OnKeyChangeListener() {
                @Override
                public void onChange(Map<String, Object> data) {
                    // The keyboard keeps the full text itself, so each change overwrites the field
                    // instead of appending to it.
                    etContent.setText((String) data.get("pwd"));
                }

                @Override
                public void onDismiss() {
                }
            });
            etContent.setInputType(InputType.TYPE_NULL);
            etContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showKeyboard();
                }
            });
            dialog.setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    showKeyboard();
                }
            });
        }

        private void showKeyboard() {
            // Shows the window only while it is hidden, so taps on the field while it is open do
            // nothing.
            if (!keyboard.isShowing()) {
                keyboard.showAtLocation(dialog.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }

        private void setText(TextView textView, String text) {
            // An empty or null text hides the view instead of showing it blank.
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(text);
            }
        }

        /**
         * Returns whether the button is shown, for the divider check. With a listener, the
         * listener decides whether the dialog closes; without one, the click just dismisses it.
         */
        private boolean setButton(TextView button, String text, final OnDialogClickListener listener) {
            if (TextUtils.isEmpty(text)) {
                button.setVisibility(View.GONE);
                return false;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the listener runs so that a cancel() call inside it is not taken
                    // for a background tap.
                    closedByButton = true;
                    if (listener != null) {
                        listener.onClick(dialog, etContent.getText().toString(), keyboard);
                        // If the listener left the dialog open, the flag goes back to false so a
                        // later outside tap is still reported.
                        closedByButton = !dialog.isShowing();
                    } else {
                        // dismiss does not go through onCancel, so no background-tap report
                        // follows.
                        dialog.dismiss();
                    }
                }
            });
            return true;
        }
    }
}
