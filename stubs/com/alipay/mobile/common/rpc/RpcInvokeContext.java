// Stand-in for the mPaaS framework's RpcInvokeContext (the host program): the call settings of one RPC proxy.
package com.alipay.mobile.common.rpc;

public interface RpcInvokeContext {

    void setTimeout(long timeoutMillis);
}
