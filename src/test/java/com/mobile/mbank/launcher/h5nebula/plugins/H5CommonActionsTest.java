/*
 * Checks three page calls that need no gateway: copying text to the clipboard, opening the dialer
 * for a number, and reading the battery. Each call answers in the same errorCode/errorMsg form, or
 * for the battery, a level and a charging flag.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5CommonActionsTest extends H5PageTestBase {

    @Test
    public void pageCopiesDialsAndReadsTheBattery() {
        // A successful call answers errorCode "0" with an empty errorMsg.
        assertEquals("{\"errorCode\":\"0\",\"errorMsg\":\"\"}", call("copyToClipboard", "{\"text\":\"DG-0001\"}"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DG-0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("{\"errorCode\":\"0\",\"errorMsg\":\"\"}", call("callPhoneNumber", "{\"tel\":\"12345\"}"));
        // The call opens the dialer with ACTION_DIAL rather than placing the call, and starts it
        // from the page's screen.
        Intent dial = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());
        // With no tel field, the call answers errorCode "-1" and a message instead of starting
        // anything.
        assertEquals("{\"errorCode\":\"-1\",\"errorMsg\":\"电话号码为空\"}", call("callPhoneNumber", "{}"));

        // Sent as a sticky broadcast, the form in which the system keeps the last battery state
        // for later reads.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30)
                .putExtra(BatteryManager.EXTRA_SCALE, 200).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // The level is reported as a percentage of the scale: 30 of 200 gives 15, and the charging
        // status gives isCharging true. Both sides are parsed so that key order does not matter.
        assertEquals(JSON.parseObject("{\"level\":15,\"isCharging\":true}"), JSON.parseObject(call("getBatteryStatus", "{}")));
    }
}
