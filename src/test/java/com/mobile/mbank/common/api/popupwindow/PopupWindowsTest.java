/*
 * Shows a three-entry SelectListPopupWindow in a fresh activity and lays out its RecyclerView by
 * hand. It then checks the title, the masked phone number, the last row's hidden divider, and that
 * a selection and a cancel reach the OnSelectListener in order.
 */
package com.mobile.mbank.common.api.popupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mobile.mbank.base.popupwindow.BasePopupwindow;
import com.mobile.mbank.common.api.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupWindowsTest {

    private Activity activity;
    /**
     * Each callback is recorded as "item N" or "cancel" so the whole sequence is compared in one
     * assertion.
     */
    private final List<String> chosen = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private BasePopupwindow.OnSelectListener selectListener() {
        return new BasePopupwindow.OnSelectListener() {
            @Override
            public void onListener(View view, int position) {
                chosen.add("item " + position);
            }

            @Override
            public void onCancel() {
                chosen.add("cancel");
            }
        };
    }

    @Test
    public void selectListShowsItemsAndHandsTheChosenOne() {
        SelectListPopupWindow window = new SelectListPopupWindow(activity, Arrays.asList("13800138000", "440101199001011234", "储蓄卡"));
        window.setTitle("选择账户");
        // Turns on masking; the phone entry must then show only its first three and last four
        // digits, 138****8000.
        window.setPhoneOrIdcard(true);
        window.setOnSelectListener(selectListener());
        window.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) window.getContentView().findViewById(R.id.recycler_view);
        // Measuring and laying out the list by hand creates its row views so they can be read as
        // children.
        list.measure(0, 0);
        list.layout(0, 0, 480, 400);
        assertEquals(View.VISIBLE, window.getContentView().findViewById(R.id.ll_title).getVisibility());
        assertEquals("138****8000", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item)).getText().toString());
        assertEquals("储蓄卡", ((TextView) list.getChildAt(2).findViewById(R.id.tv_item)).getText().toString());
        // The last row, index 2, hides its divider.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.v_divider).getVisibility());

        // Choosing row 1 must report position 1 and dismiss the window.
        list.getChildAt(1).performClick();
        assertFalse(window.isShowing());
        // The window is shown again so its cancel button can be tapped.
        window.showPopupWindow();
        window.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertEquals("[item 1, cancel]", chosen.toString());
    }
}
