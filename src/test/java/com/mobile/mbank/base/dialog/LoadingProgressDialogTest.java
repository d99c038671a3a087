/*
 * Checks that BaseActivity shows its loading dialog with the given text, replaces it on a second
 * call and dismisses the current one.
 */
package com.mobile.mbank.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.mobile.mbank.base.activity.BaseActivity;
import com.mobile.mbank.base.api.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadingProgressDialogTest {

    /**
     * A concrete subclass of BaseActivity, left unchanged, for Robolectric to build.
     */
    public static class ScreenActivity extends BaseActivity {
    }

    @Test
    public void activityShowsAndDismissesTheLoadingDialog() {
        BaseActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();

        // The message appears in tv_msg, and the dialog can't be cancelled by the user.
        activity.showProgressDialog("正在加载");
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals("正在加载", ((TextView) first.findViewById(R.id.tv_msg)).getText().toString());
        assertFalse(shadowOf(first).isCancelable());

        // A second call creates a new dialog and hides the first one, so getLatestDialog now
        // returns the new one.
        activity.showProgressDialog();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertFalse(first.isShowing());

        // Dismissing acts on the dialog that is currently shown.
        activity.dismissProgressDialog();
        assertFalse(second.isShowing());
    }
}
