// Stand-in for Huawei HMS's TokenResult: the answer to a push token request.
package com.huawei.hms.support.api.push;

public interface TokenResult {

    TokenResp getTokenRes();

    interface TokenResp {
        /**
         * 0 is success.
         */
        int getRetCode();
    }
}
