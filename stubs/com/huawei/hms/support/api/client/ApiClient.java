// Stand-in for Huawei HMS's ApiClient: a client of HMS Core.
package com.huawei.hms.support.api.client;

public interface ApiClient {
    boolean isConnected();
}
