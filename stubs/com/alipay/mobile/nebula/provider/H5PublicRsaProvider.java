// Stand-in for the Nebula H5 container's H5PublicRsaProvider (part of the mPaaS host): the public key that offline packages are signed for.
package com.alipay.mobile.nebula.provider;

public interface H5PublicRsaProvider {

    String getPublicRsa();
}
