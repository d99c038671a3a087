/*
 * Supplies no extended config: every key lookup returns null.
 */
package com.mobile.mbank.h5service.provider;

import com.mpaas.nebula.adapter.api.H5ExtConfigProvider;

public class H5ExtConfigProviderImpl implements H5ExtConfigProvider {

    @Override
    public String getConfig(String key) {
        return null;
    }
}
