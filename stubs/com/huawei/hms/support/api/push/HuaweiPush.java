// Stand-in for Huawei HMS's HuaweiPush: the push API of HMS Core.
package com.huawei.hms.support.api.push;

import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public class HuaweiPush {

    public static final String PUSH_API = "HuaweiPush.API";

    public static class HuaweiPushApi {

        /**
         * No client connects on this device (HuaweiApiClient), so there is none to ask.
         */
        public static PendingResult<TokenResult> getToken(ApiClient client) {
            throw new IllegalStateException("HMS Core is not on this device");
        }
    }
}
