/*
 * Holds one public RSA key string given at construction and returns it unchanged when asked.
 */
package com.mobile.mbank.h5service.provider;

import com.alipay.mobile.nebula.provider.H5PublicRsaProvider;

public class H5PublicRsaProviderImpl implements H5PublicRsaProvider {
    private String rsa;

    public H5PublicRsaProviderImpl(String rsa) {
        this.rsa = rsa;
    }

    @Override
    public String getPublicRsa() {
        return rsa;
    }
}
