// Stand-in for the mPaaS push core's RPC helper: the app's mPaaS keys from the manifest, and the calls to the push server.
package alipay.yunpushcore.rpc;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.util.ManifestReader;

public class RPC {

    /**
     * Null when the manifest does not set the key.
     */
    public static String getKeyFromManifest(Context context, String key) {
        try {
            return ManifestReader.getMetaData(context, key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String appId(Context context) {
        return getKeyFromManifest(context, "appId");
    }

    /**
     * The mPaaS push server can't be had: the request is written to the trace log (tag
     * "yunpushcore") and accepted.
     */
    public static ResultPbPB send(String operation, JSONObject request) {
        LoggerFactory.getTraceLogger().info("yunpushcore", operation + " " + request.toJSONString());
        return new ResultPbPB(true, "1000", "success");
    }
}
