// Stand-in for the Nebula H5 container's H5AppInstallStep (part of the mPaaS host): the steps of an offline-package install; this host downloads nothing, so it reports none.
package com.alipay.mobile.nebula.appcenter.util;

public enum H5AppInstallStep {
}
