/*
 * Hides the on-screen keyboard by asking the input method service to close input for the window of
 * the activity's focused view.
 */
package com.mobile.mbank.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class HideSoftInputUtil {

    /**
     * Hides the soft keyboard of the activity's focused view; other contexts are ignored.
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            // Without a focused view there is no window token to pass, so nothing is hidden.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
