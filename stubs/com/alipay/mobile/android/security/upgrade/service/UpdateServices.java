// Stand-in for mPaaS's UpdateServices (upgrade, a framework service): this host has no network, so it downloads nothing and is never updating.
package com.alipay.mobile.android.security.upgrade.service;

import android.os.Bundle;

import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadCallback;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

public class UpdateServices {

    public boolean isUpdating() {
        return false;
    }

    public void update(String url, String md5, boolean forceExitApp, Bundle extras, UpgradeDownloadCallback callback) {
        LoggerFactory.getTraceLogger().info("UpdateServices", "no download in this host: " + url);
    }

    public void updateCacheJustForRetry(ClientUpgradeRes result) {
    }

    public void reInitUpdateDialog() {
    }

    public void updateUpgradeInfoCacheForSilent(ClientUpgradeRes result) {
    }
}
