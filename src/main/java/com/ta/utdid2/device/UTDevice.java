/*
 * Returns a device identifier string for a given Context, drawing on one of two sources. Each
 * public method first registers the context with AudidConfig. When legacy mode is on, it reads a
 * stored value directly; otherwise it initializes AudidConfig and delegates to UtdidProvider. A
 * null context yields the same fixed placeholder string instead of null, as does a missing or
 * empty stored value in legacy mode.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.audid.AudidConfig;
import com.ta.audid.core.UtdidProvider;
import com.ta.utdid2.common.utils.StringUtils;

public class UTDevice {

    @Deprecated
    public static String getUtdid(Context context) {
        if (context == null) {
            return "ffffffffffffffffffffffff";
        }
        // The context is set on every call and before the legacy check, so the shared AudidConfig
        // holds the latest context whichever branch follows.
        AudidConfig.getInstance().setContext(context);
        if (AudidConfig.getInstance().isLegacyMode()) {
            return loadUtdid(context);
        }
        AudidConfig.getInstance().init();
        return UtdidProvider.getInstance().getUtdid();
    }

    @Deprecated
    public static String getUtdidForUpdate(Context context) {
        if (context == null) {
            return "ffffffffffffffffffffffff";
        }
        AudidConfig.getInstance().setContext(context);
        if (AudidConfig.getInstance().isLegacyMode()) {
            return loadUtdidForUpdate(context);
        }
        AudidConfig.getInstance().init();
        return UtdidProvider.getInstance().getUtdidForUpdate();
    }

    private static String loadUtdid(Context context) {
        // In the legacy path, either a null UtdidInfo record or an empty id falls back to the
        // placeholder.
        UtdidInfo info = UtdidStorage.loadInfo(context);
        if (info == null || StringUtils.isEmpty(info.getUtdid())) {
            return "ffffffffffffffffffffffff";
        }
        return info.getUtdid();
    }

    private static String loadUtdidForUpdate(Context context) {
        // Reads through DeviceInfoProvider rather than UtdidStorage, so the two public methods can
        // return different values for the same device.
        String utdid = DeviceInfoProvider.getInstance(context).readUtdid();
        if (utdid == null || StringUtils.isEmpty(utdid)) {
            return "ffffffffffffffffffffffff";
        }
        return utdid;
    }
}
