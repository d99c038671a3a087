// Stand-in for the mPaaS push SDK's ThirdPartyPush: a third-party push channel that connects to get its token.
package com.alipay.pushsdk.thirdparty;

import android.content.Context;

public interface ThirdPartyPush {
    void connect(Context context);
}
