// Stand-in for the mPaaS push SDK's ConnectionInfo: the version of the push SDK.
package com.alipay.pushsdk.push.connection;

public class ConnectionInfo {

    public static String getPushVersion() {
        return "1.0.0";
    }
}
