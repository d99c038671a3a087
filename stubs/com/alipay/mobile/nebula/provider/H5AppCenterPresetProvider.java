// Stand-in for the Nebula H5 container's H5AppCenterPresetProvider (part of the mPaaS host): tells the container which offline app holds the files that every app shares.
package com.alipay.mobile.nebula.provider;

import java.util.Set;

public interface H5AppCenterPresetProvider {

    Set<String> getCommonResourceAppList();
}
