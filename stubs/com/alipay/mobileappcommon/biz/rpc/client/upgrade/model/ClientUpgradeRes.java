// Stand-in for mPaaS's ClientUpgradeRes: the upgrade server's answer to a version check.
package com.alipay.mobileappcommon.biz.rpc.client.upgrade.model;

public class ClientUpgradeRes {
    /**
     * 202, 203, 204 and 206: a new version (203 and 206 forced); other values: none.
     */
    public Integer resultStatus;
    /**
     * The network the download may use ("WIFI", "MOBILE"); null for any.
     */
    public String netType;
    public String upgradeVersion;
    public String downloadURL;
    public String fullMd5;
    public String memo;
    public String guideMemo;
    public String newestVersion;
}
