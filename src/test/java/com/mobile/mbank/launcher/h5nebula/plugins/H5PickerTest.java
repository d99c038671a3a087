/*
 * Checks the page's pickers. showDatePicker opens a dialog whose top bar has cancel at index 0 and
 * confirm at index 2. Confirming answers the chosen value with actionType "1", and cancelling
 * answers only actionType "0". showBottomUpSelectView shows a list in a popup window, and tapping
 * an item answers that item.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import com.mobile.mbank.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class H5PickerTest extends H5PageTestBase {

    /** The shown picker's top bar: cancel, title, confirm. */
    private static ViewGroup topBar() {
        // Reads the dialog shown most recently, so it has to be called after the call that shows
        // the picker.
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_topbar);
    }

    @Test
    public void pickersAnswerTheChosenValueAndACancelAnswersActionTypeZero() {
        // Type "1" is a picker over the given times, with 10:00 preset as the current one.
        call("showDatePicker", "{\"type\":\"1\",\"title\":\"时段\",\"times\":[\"09:00\",\"10:00\",\"11:00\"],\"currentTime\":\"10:00\"}");
        // Confirm without scrolling answers the preset value.
        topBar().getChildAt(2).performClick();
        idle();
        // The time picker also answers its choice under currentDate.
        assertEquals(JSON.parseObject("{\"currentDate\":\"10:00\",\"actionType\":\"1\"}"), answer().get("answer"));

        // Type "0" is a date picker in the given format, preset to the given date.
        call("showDatePicker", "{\"type\":\"0\",\"title\":\"日期\",\"dateFormat\":\"yyyy-MM-dd\",\"currentDate\":\"2024-03-05\"}");
        topBar().getChildAt(2).performClick();
        idle();
        assertEquals(JSON.parseObject("{\"currentDate\":\"2024-03-05\",\"actionType\":\"1\"}"), answer().get("answer"));

        // No date is preset here; the answer does not depend on one because this call is
        // cancelled.
        call("showDatePicker", "{\"type\":\"0\",\"dateFormat\":\"yyyy-MM-dd\"}");
        topBar().getChildAt(0).performClick();
        idle();
        // A cancel answers actionType "0" with no value.
        assertEquals(JSON.parseObject("{\"actionType\":\"0\"}"), answer().get("answer"));
    }

    @Test
    public void listPickerWithNoSelectedItemAnswersTheTappedOne() {
        call("showBottomUpSelectView", "{\"title\":\"区\",\"items\":[{\"itemName\":\"莞城\"},{\"itemName\":\"南城\"}]}");
        // This list is shown in a popup window, not a dialog, so it is found through the latest
        // popup.
        RecyclerView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // A measure and layout pass, at a 480x400 size, makes the list create its item views;
        // before that, getChildAt has nothing to return.
        list.layout(0, 0, 480, 400);
        // Child 1 is the second item, 南城.
        list.getChildAt(1).performClick();
        idle();
        // The tapped item comes back nested as answer.result.resultObject.
        assertEquals("南城", answer().getJSONObject("answer").getJSONObject("result").getJSONObject("resultObject").getString("itemName"));
    }
}
