// Stand-in for the Nebula H5 container's H5ReplaceResourceProvider (part of the mPaaS host): the bundle whose resources replace the container's texts; all bundles share one APK here.
package com.alipay.mobile.nebula.provider;

public interface H5ReplaceResourceProvider {

    String getReplaceResourcesBundleName();
}
