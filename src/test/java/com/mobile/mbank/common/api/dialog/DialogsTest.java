/*
 * Shows the confirm, fast-login and input dialogs on a plain activity and records their button and
 * background callbacks in one list. Each test checks the texts shown and then compares the full
 * list, so both the order of events and which events are missing count.
 */
package com.mobile.mbank.common.api.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mobile.mbank.common.api.R;
import com.mobile.mbank.common.api.keyboard.KeyboardFullSafeWindow;
import com.mobile.mbank.common.api.keyboard.KeyboardType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;
    /**
     * Events in order: button "which" values and input-dialog entries; each test compares the
     * whole list as text.
     */
    private final List<String> clicks = new ArrayList<>();
    /**
     * Records the button value and dismisses the dialog, which lets the fast-login dialog be shown
     * a second time.
     */
    private final DialogInterface.OnClickListener recorder = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            clicks.add(String.valueOf(which));
            dialog.dismiss();
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmAndFastLoginDialogsShowTheirTextAndHandTheButton() {
        ConfirmDialog confirm = new ConfirmDialog.Builder(activity).setTitle("验证失败").setMessage("您的指纹密码已经冻结")
                .setNegativeButton("取消", recorder).setPositiveButton(null, recorder).build();
        confirm.show();
        assertEquals("验证失败", text(confirm, R.id.title));
        assertEquals("您的指纹密码已经冻结", text(confirm, R.id.content));
        assertEquals("确定", text(confirm, R.id.submit));
        // The submit button reports -1, the negative button -2, and the close icon 10, giving the
        // expected "[-1, -2, 10]".
        confirm.findViewById(R.id.submit).performClick();

        FastLoginSettingDialog fast = new FastLoginSettingDialog.Builder(activity).setMessage("是否去设置快捷登录方式？")
                .setNegativeButton("设置指纹", recorder).setPositiveButton("设置手势", recorder).setCloseButton(0, recorder).build();
        fast.show();
        assertEquals("设置指纹", text(fast, R.id.cancel));
        fast.findViewById(R.id.cancel).performClick();
        // Shown again because the recorder dismissed it after the cancel click.
        fast.show();
        fast.findViewById(R.id.iv_close).performClick();
        assertEquals("[-1, -2, 10]", clicks.toString());
    }

    @Test
    public void inputDialogHandsTheSecureKeyboardTextToTheButtonAndTellsABackgroundTap() {
        BaseInputDialog dialog = new BaseInputDialog(activity, R.style.base_dialog);
        // Builder is an inner class of BaseInputDialog, so it is created through the dialog
        // instance.
        BaseInputDialog.Builder builder = dialog.new Builder(activity, dialog);
        BaseInputDialog.OnClickBgToHideListener bgListener = new BaseInputDialog.OnClickBgToHideListener() {
            @Override
            public void onClickToHide(String content) {
                clicks.add("bg " + content);
            }
        };
        // Code keyboard, at most 4 characters, starting text "12".
        builder.setTitle("请输入验证码").setClickBgToHide("1").setKeyBoardType(KeyboardType.KEY_CODE_TYPE)
                .setWordsNumLimit("4").setPresetInputContent("12").setRightButtonText("确定")
                .setRightOnClickListener(new BaseInputDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, String content, KeyboardFullSafeWindow keyboard) {
                        clicks.add("ok " + content);
                        keyboard.dismiss();
                        dialog.cancel();
                    }
                }).setClicBgToHideListener(bgListener).create();
        dialog.show();
        // Lets posted work run, so the secure keyboard is open by the time it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The keyboard is a private builder field, so it is read by reflection.
        KeyboardFullSafeWindow keyboard = ReflectionHelpers.getField(builder, "keyboard");
        assertTrue(keyboard.isShowing());
        View keys = keyboard.getContentView().findViewById(R.id.k_keyboard);
        // Starting from "12", the limit of 4 keeps "3" and "4" and drops "5", which gives "1234".
        for (String key : new String[]{"3", "4", "5"}) {
            keys.findViewWithTag(key).performClick();
        }
        assertEquals("1234", text(dialog, R.id.et_content));
        // The right-button callback gets "1234". Cancelling the dialog there adds no background
        // entry, as the final list shows.
        dialog.findViewById(R.id.tv_right).performClick();

        BaseInputDialog other = new BaseInputDialog(activity, R.style.base_dialog);
        other.new Builder(activity, other).setClickBgToHide("1").setPresetInputContent("备注")
                .setClicBgToHideListener(bgListener).create();
        other.show();
        // Cancelling the second dialog and idling the looper calls the background listener with
        // the preset text "备注".
        other.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[ok 1234, bg 备注]", clicks.toString());
    }
}
