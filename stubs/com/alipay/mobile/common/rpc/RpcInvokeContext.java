// Stand-in for the mPaaS framework's RpcInvokeContext (the host program): the call settings of one RPC proxy.
package com.alipay.mobile.common.rpc;

import java.util.HashMap;
import java.util.Map;

public class RpcInvokeContext {

    private volatile long timeout;
    private volatile Map<String, String> requestHeaders = new HashMap<>();
    private volatile Map<String, String> responseHeaders = new HashMap<>();

    /**
     * Read timeout of each call in milliseconds; 0 keeps the HTTP client's default.
     */
    public void setTimeout(long timeoutMillis) {
        timeout = timeoutMillis;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Headers sent with every later call of this proxy, until replaced.
     */
    public void setRequestHeaders(Map<String, String> headers) {
        requestHeaders = new HashMap<>(headers);
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    /**
     * The HTTP headers of the last reply.
     */
    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    void setResponseHeaders(Map<String, String> headers) {
        responseHeaders = headers;
    }
}
