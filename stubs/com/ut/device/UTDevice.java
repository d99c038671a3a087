// Stand-in for Alibaba UTDID's public UTDevice (com.ut.device): hands on to the tree's com.ta.utdid2.device.UTDevice.
package com.ut.device;

import android.content.Context;

public class UTDevice {

    /**
     * A 24-character id, made once per install and the same on every call.
     */
    @SuppressWarnings("deprecation")
    public static String getUtdid(Context context) {
        return com.ta.utdid2.device.UTDevice.getUtdid(context);
    }
}
