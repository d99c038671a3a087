// Stand-in for mPaaS Nebula's MPNebulaOfflineInfo (part of the mPaaS host): one offline package preset in the app's assets.
package com.mpaas.nebula.adapter.api;

public class MPNebulaOfflineInfo {

    public String offLineFileName;
    public String appId;
    public String version;

    public MPNebulaOfflineInfo(String offLineFileName, String appId, String version) {
        this.offLineFileName = offLineFileName;
        this.appId = appId;
        this.version = version;
    }
}
