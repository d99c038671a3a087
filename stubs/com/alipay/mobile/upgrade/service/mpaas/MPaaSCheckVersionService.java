// Stand-in for mPaaS's MPaaSCheckVersionService (upgrade): the check-for-new-version service that the tree's MPaaSCheckVersionServiceImpl implements.
package com.alipay.mobile.upgrade.service.mpaas;

import android.app.Activity;

import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadCallback;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

public abstract class MPaaSCheckVersionService extends ExternalService {

    public abstract void checkNewVersion(Activity activity);

    public abstract void setIntervalTime(long interval);

    public abstract void setMPaaSCheckCallBack(MPaaSCheckCallBack callBack);

    public abstract void installApk(String filePath);

    public abstract void installApk(ClientUpgradeRes result);

    public abstract void update(ClientUpgradeRes result);

    public abstract void update(ClientUpgradeRes result, UpgradeDownloadCallback callback);

    public abstract String apkFilePath(ClientUpgradeRes result);

    public interface MPaaSCheckCallBack {
        void startCheck();

        void isUpdating();

        void onException(Throwable throwable);

        void dealDataInValid(Activity activity, ClientUpgradeRes result);

        void dealHasNoNewVersion(Activity activity, ClientUpgradeRes result);

        void alreadyDownloaded(Activity activity, ClientUpgradeRes result, boolean force);

        void showUpgradeDialog(Activity activity, ClientUpgradeRes result, boolean force);

        void onLimit(Activity activity, ClientUpgradeRes result, String msg);
    }
}
