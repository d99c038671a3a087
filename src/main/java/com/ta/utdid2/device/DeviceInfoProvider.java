/*
 * Reads the device id through SharedStore from the same file and key UtdidStorage writes, without
 * ever creating one; getInstance builds a new provider on each call.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.store.SharedStore;

public class DeviceInfoProvider {

    private final Context context;

    private DeviceInfoProvider(Context context) {
        this.context = context;
    }

    public static DeviceInfoProvider getInstance(Context context) {
        return new DeviceInfoProvider(context.getApplicationContext());
    }

    /**
     * The stored id, or null when none has been made yet.
     */
    public String readUtdid() {
        return SharedStore.open(context, UtdidStorage.STORE).getString(UtdidStorage.KEY_UTDID);
    }
}
