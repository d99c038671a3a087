// Stand-in for the Nebula H5 container's JS bridge (part of the mPaaS host): the script interface a page calls the container through, and the way answers and events go back to the page.
package com.alipay.mobile.nebulacore;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * The page's script sees window.AlipayJSBridge: call(action, params, callback) reaches call below;
 * answers arrive in the callback, events pushed to the page as document events.
 */
public class H5BridgeImpl implements H5Bridge {

    static final String JS_NAME = "__nebulaBridge";
    private static final String SCRIPT = "(function(){if(window.AlipayJSBridge)return;var b=window." + JS_NAME
            + ",cbs={},n=0;function fire(name,data){var e=document.createEvent('Events');e.initEvent(name,false,false);"
            + "e.data=data;document.dispatchEvent(e);}window.AlipayJSBridge={call:function(a,p,cb){if(typeof p==='function'){cb=p;p={};}"
            + "var id='';if(cb){id='cb'+(++n);cbs[id]=cb;}b.call(a,JSON.stringify(p||{}),id);},"
            + "_result:function(id,d,keep){var cb=cbs[id];if(!keep)delete cbs[id];if(cb)cb(d);},_event:fire};"
            + "fire('AlipayJSBridgeReady');})();";

    private final H5PageImpl page;

    H5BridgeImpl(H5PageImpl page) {
        this.page = page;
    }

    /**
     * A page's bridge call: params is the JSON text of the parameters, callbackId "" when the page
     * waits for no answer. An action nobody takes is answered with error 1.
     */
    @JavascriptInterface
    public void call(final String action, final String params, final String callbackId) {
        H5Utils.runOnMain(() -> {
            H5BridgeContext context = newContext(callbackId);
            if (!page.dispatch(action, H5Utils.parseObject(params), context)) {
                context.sendError(1, "no handler for " + action);
            }
        });
    }

    @Override
    public void sendToWeb(String event, JSONObject data, H5CallBack callBack) {
        evaluate("window.AlipayJSBridge&&AlipayJSBridge._event(" + JSON.toJSONString(event) + ","
                + JSON.toJSONString(data) + ")");
    }

    @Override
    public void sendDataWarpToWeb(String event, JSONObject data, H5CallBack callBack) {
        JSONObject wrapped = new JSONObject();
        wrapped.put("data", data);
        sendToWeb(event, wrapped, callBack);
    }

    /**
     * Defines AlipayJSBridge in the loaded page.
     */
    void injectScript() {
        evaluate(SCRIPT);
    }

    /**
     * The context of one call; with no callbackId its answers go nowhere.
     */
    H5BridgeContext newContext(final String callbackId) {
        return new H5BridgeContext() {
            @Override
            public void sendBridgeResult(JSONObject result) {
                answer(result, false);
            }

            @Override
            public void sendBridgeResult(String key, Object value) {
                JSONObject result = new JSONObject();
                result.put(key, value);
                answer(result, false);
            }

            @Override
            public void sendBridgeResultWithCallbackKept(JSONObject result) {
                answer(result, true);
            }

            @Override
            public void sendError(int code, String message) {
                JSONObject result = new JSONObject();
                result.put("error", code);
                result.put("errorMessage", message);
                answer(result, false);
            }

            @Override
            public void sendSuccess() {
                JSONObject result = new JSONObject();
                result.put("success", true);
                answer(result, false);
            }

            @Override
            public void sendToWeb(String event, JSONObject data, H5CallBack callBack) {
                H5BridgeImpl.this.sendToWeb(event, data, callBack);
            }

            private void answer(JSONObject result, boolean keep) {
                if (!TextUtils.isEmpty(callbackId)) {
                    evaluate("window.AlipayJSBridge&&AlipayJSBridge._result(" + JSON.toJSONString(callbackId) + ","
                            + JSON.toJSONString(result) + "," + keep + ")");
                }
            }
        };
    }

    private void evaluate(final String script) {
        H5Utils.runOnMain(() -> page.getWebView().evaluateJavascript(script, null));
    }
}
