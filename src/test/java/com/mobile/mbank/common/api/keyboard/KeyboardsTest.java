/*
 * Types on the full secure keyboard and on the payment-password pad, and records each change the
 * listener receives as "pwd/pwdLength" and each close as "dismiss". The traces show how layout
 * keys, shift, the length limit, delete, long-press delete and finish affect the text. They also
 * show that the pad closes by itself once the password is complete.
 */
package com.mobile.mbank.common.api.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.common.api.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KeyboardsTest {

    private Activity activity;
    /**
     * One entry per listener call: "pwd/pwdLength" for a change, "dismiss" for a close.
     */
    private final List<String> events = new ArrayList<>();
    private final KeyboardFullSafeWindow.OnKeyChangeListener listener = new KeyboardFullSafeWindow.OnKeyChangeListener() {
        @Override
        public void onChange(Map<String, Object> data) {
            events.add(data.get("pwd") + "/" + data.get("pwdLength"));
        }

        @Override
        public void onDismiss() {
            events.add("dismiss");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Finds the key view by its tag inside the keyboard and clicks it.
     */
    private static void press(View keys, String key) {
        keys.findViewWithTag(key).performClick();
    }

    @Test
    public void fullKeyboardTypesSwitchesLayoutsAndCloses() {
        JSONObject param = new JSONObject();
        param.put("keyboardType", KeyboardType.TYPE_NUM_KEYBOARD);
        // Caps the text at 4 characters.
        param.put("maxLength", 4);
        KeyboardFullSafeWindow keyboard = new KeyboardFullSafeWindow(activity, param);
        keyboard.setOnKeyChangeListener(listener);
        keyboard.showKeyBoard(activity);
        assertTrue(keyboard.isShowing());
        View keys = keyboard.getContentView().findViewById(R.id.k_keyboard);

        press(keys, "1");
        // Layout keys send no event. Traced: "1" gives 1/1 and "a" gives 1a/2. Shift makes "A"
        // give 1aA/3, and caps-off then makes "b" give 1aAb/4.
        press(keys, KeyTpye.KEY_ABC);
        press(keys, "a");
        press(keys, KeyTpye.KEY_UP);
        press(keys, "A");
        press(keys, KeyTpye.KEY_UP_CAP);
        press(keys, "b");
        // At the limit of 4, "c" is dropped and sends no event.
        press(keys, "c");
        press(keys, KeyTpye.KEY_DEL);
        // Delete gives 1aA/3, a long press on delete clears everything to /0, and finish closes
        // the keyboard with "dismiss".
        keys.findViewWithTag(KeyTpye.KEY_DEL).performLongClick();
        press(keys, KeyTpye.KEY_FINISH);

        assertFalse(keyboard.isShowing());
        assertEquals("[1/1, 1a/2, 1aA/3, 1aAb/4, 1aA/3, /0, dismiss]", events.toString());
    }

    @Test
    public void paymentPadClosesOnceThePasswordIsComplete() {
        JSONObject param = new JSONObject();
        param.put("amount", "¥100.00");
        KeyboardTransactPwdDialog pad = new KeyboardTransactPwdDialog(activity, param);
        pad.setOnKeyChangeListener(listener);
        pad.show();
        // The amount from the parameters is shown as given.
        assertEquals("¥100.00", ((TextView) pad.findViewById(R.id.tv_amount)).getText().toString());
        View keys = pad.findViewById(R.id.k_keyboard);
        for (String digit : new String[]{"1", "3", "5", "7", "9"}) {
            press(keys, digit);
        }
        // Each digit is shown masked as one "●".
        assertEquals("●●●●●", ((TextView) pad.findViewById(R.id.tpet_transact_password)).getText().toString());
        press(keys, "0");
        // The sixth digit completes the password; idling runs any work it posted before the close
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pad.isShowing());
        // Entries 0 to 4 are the first five digits, so the full password is entry 5 and the close
        // is entry 6.
        assertEquals("135790/6", events.get(5));
        assertEquals("dismiss", events.get(6));
    }
}
