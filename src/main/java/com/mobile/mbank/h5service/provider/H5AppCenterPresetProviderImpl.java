package com.mobile.mbank.h5service.provider;

import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;

import java.util.Collections;
import java.util.Set;

/**
 * Names the base app as the offline app whose files every sub-app shares.
 */
public class H5AppCenterPresetProviderImpl implements H5AppCenterPresetProvider {

    private final String baseAppId;

    public H5AppCenterPresetProviderImpl(String baseAppId) {
        this.baseAppId = baseAppId;
    }

    @Override
    public Set<String> getCommonResourceAppList() {
        return Collections.singleton(baseAppId);
    }
}
