/*
 * Callback that takes one fastjson JSONObject; PassGuardManagerNew uses it for keyboard events.
 */
package com.mobile.mbank.launcher.widget.pg;

import com.alibaba.fastjson.JSONObject;

public interface CallBackFunction {
    void callBack(JSONObject data);
}
