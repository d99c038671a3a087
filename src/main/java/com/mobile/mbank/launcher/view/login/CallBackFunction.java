/*
 * One-method callback taking a JSON object; PicVerificationImg passes null to it when its
 * countdown ends.
 */
package com.mobile.mbank.launcher.view.login;

import com.alibaba.fastjson.JSONObject;

public interface CallBackFunction
{
    void callBack(JSONObject data);
}
