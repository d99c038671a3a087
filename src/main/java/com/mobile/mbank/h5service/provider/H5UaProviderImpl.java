/*
 * Builds the user agent by appending the suffix given at construction to the short name passed in.
 */
package com.mobile.mbank.h5service.provider;

import com.alipay.mobile.nebula.provider.H5UaProvider;

public class H5UaProviderImpl implements H5UaProvider {

    private String appAgent;

    public H5UaProviderImpl(String appAgent) {
        this.appAgent = appAgent;
    }

    @Override
    public String getUa(String appShortName) {
        // For example, "App" with suffix "/1.0" gives "App/1.0". No separator is added.
        return appShortName + this.appAgent;
    }
}
