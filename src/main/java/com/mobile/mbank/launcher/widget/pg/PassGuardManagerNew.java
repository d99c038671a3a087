/*
 * Wraps a PassGuardEdit secure keyboard for an Activity. initKeyBoard configures it from a JSON
 * parameter object and two keys, and after that showKeyBoard and hideKeyBoard start and stop it.
 * Each keystroke, show and hide goes to one CallBackFunction as a JSONObject whose keyboardStatus
 * is input, open or close. Input events also carry the keyboard's outputs, both keys and a
 * strength flag. The Activity is stored in a static field shared by all instances.
 */
package com.mobile.mbank.launcher.widget.pg;

import android.app.Activity;
import android.content.pm.PackageManager;

import cn.passguard.PassGuardEdit;
import cn.passguard.SynKeyboardInput;
import cn.passguard.doAction;

import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.base.utils.Tools;

public class PassGuardManagerNew {

    private PassGuardEdit instance = null;

    /**
     * Static, so every instance uses the Activity from the most recent constructor; closeKeyboard
     * dereferences it, so it must not be called after clearAll.
     */
    private static Activity act;

    private String randomKey;

    private String publicKey;

    private CallBackFunction callBackFunction;

    public PassGuardManagerNew(Activity activity) {
        act = activity;
    }

    public void initKeyBoard(JSONObject param, String setCipherKey, String setEccKey, boolean isOutsideShutDown , CallBackFunction function) {
        callBackFunction = function;
        randomKey = setCipherKey;
        publicKey = setEccKey;
        // param must contain isNum and maxLength; maxLength is read as a string and parsed with
        // Integer.parseInt below, which throws NumberFormatException for a null or non-numeric
        // value.
        boolean isNum = param.getBoolean("isNum");
        String maxLenth = param.getString("maxLength");

        // Unless both keys are non-empty, nothing is built and instance stays unchanged (null on
        // first use), so show and hide do nothing and isKeyBoardShowing returns false.
        if (randomKey != null && !randomKey.isEmpty()
                && publicKey != null && !publicKey.isEmpty()) {
            instance = new PassGuardEdit(act, null);

            try {
                // If Tools.getMetaData throws NameNotFoundException, the trace is printed and
                // setup goes on without setting a license.
                PassGuardEdit.setLicense(Tools.getMetaData(act, "weiTongKeyboardLicense"));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            instance.setCipherKey(setCipherKey);
            instance.setEccKey(setEccKey);
            instance.setMaxLength(Integer.parseInt(maxLenth));
            instance.setButtonPress(false);
            instance.setButtonPressAnim(false);
            instance.setLongClickable(false);
            instance.setEncrypt(true);
            instance.setWatchOutside(isOutsideShutDown);
            // Numeric mode: the input regex allows one to six digits while typing, and the match
            // regex accepts exactly six.
            if (isNum) {
                // 数字键盘
                instance.useNumberPad(true);
                instance.setReorder(PassGuardEdit.KEY_CHAOS_SWITCH_VIEW);
                instance.setInputRegex("[0-9]{1,6}");
                instance.setMatchRegex("[0-9]{6}");
            } else {
                // 软键盘
                instance.useNumberPad(false);
                instance.setReorder(PassGuardEdit.KEY_CHAOS_SWITCH_Number);
                // 密码强度校验
                instance.setMatchRegex("(?!^[0-9]+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)^.{6,12}$");
            }
            instance.setClip(false);
            instance.setRandKey("000000");
            // These three hooks are field initialisers, which run before the constructor body, so
            // they are non-null when passed here.
            instance.setSynKeyboardInput(synKeyboardInput);
            instance.setKeyBoardHideAction(closeAction);
            instance.setKeyBoardShowAction(openAction);
            instance.initPassGuardKeyBoard();
        }
    }

    public void setReorder() {
    }

    public void showKeyBoard() {
        // Does nothing until initKeyBoard has built instance.
        if (instance != null)
            instance.StartPassGuardKeyBoard();
    }

    public void hideKeyBoard() {
        if (instance != null)
            instance.StopPassGuardKeyBoard();
    }

    public void closeKeyboard() {
        // Posts the hide to the Activity's UI thread, so this can be called from any thread;
        // hideKeyBoard itself does not switch threads.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideKeyBoard();
            }
        });
    }

    // 键盘回调接口
    SynKeyboardInput synKeyboardInput = new SynKeyboardInput() {
        @Override
        public void synKeyboardInput(String s) {
            boolean flag1 = false;
            // instance is non-null here because this listener is attached only to a keyboard that
            // has been built.
            if (instance.isSimple()) {
                flag1 = false;
            } else {
                flag1 = true;
            }
            boolean flag2 = instance.isMachReg2();
            boolean flag = false;
            // pwdStrengthValify is true only when the input is not simple and isMachReg2 is true;
            // the non-short-circuit & evaluates both sides every time.
            if (flag1 & flag2) {
                flag = true;
            }
            JSONObject map = new JSONObject();
            map.put("keyboardStatus", "input");
            // A null output9 is sent as an empty string, while pwdLength and pwdMd5 pass through
            // as returned.
            map.put("pwd", instance.getOutput9()!=null? instance.getOutput9() : "");
            map.put("pwdLength", instance.getOutput3());
            map.put("pwdMd5", instance.getOutput2());
            // Both keys come from the latest initKeyBoard call and are echoed with every input
            // event.
            map.put("randomKey", randomKey);
            map.put("publicKey", publicKey);
            map.put("pwdStrengthValify", flag);
            // With no callback registered, the map is built and thrown away.
            if (callBackFunction != null) {
                callBackFunction.callBack(map);
            }
        }
    };

    /**
     * Hide hook: sends only keyboardStatus close, and only when a callback is set; openAction
     * below does the same with open.
     */
    doAction closeAction = new doAction() {
        @Override
        public void doActionFunction() {
            if (callBackFunction != null) {
                JSONObject map = new JSONObject();
                map.put("keyboardStatus", "close");
                callBackFunction.callBack(map);
            }
        }
    };

    doAction openAction = new doAction() {
        @Override
        public void doActionFunction() {
            if (callBackFunction != null) {
                JSONObject map = new JSONObject();
                map.put("keyboardStatus", "open");
                callBackFunction.callBack(map);
            }
        }
    };

    public boolean isKeyBoardShowing() {
        // False when no keyboard has been built.
        return instance != null && instance.isKeyBoardShowing();
    }

    public void clearAll() {
        // Releases only the shared static Activity, which affects every instance; instance and the
        // callback stay set.
        act = null;
    }

}
