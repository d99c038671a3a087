// Stand-in for mPaaS's UpgradeDownloadCallback (upgrade): the listener of an APK download (type only).
package com.alipay.mobile.android.security.upgrade.download.normal;

public interface UpgradeDownloadCallback {
}
