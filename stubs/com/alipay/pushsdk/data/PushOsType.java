// Stand-in for the mPaaS push SDK's PushOsType: the third-party push channels (0 Xiaomi, as the app's push service reads them).
package com.alipay.pushsdk.data;

public enum PushOsType {
    XIAOMI(0);

    private final int value;

    PushOsType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
