// Stand-in for the mPaaS framework's RpcService (the host program): makes proxies of the @OperationType client interfaces that call the RPC gateway.
package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.rpc.RpcInvokeContext;

import java.lang.annotation.Annotation;

public interface RpcService {

    <T> T getRpcProxy(Class<T> clientInterface);

    RpcInvokeContext getRpcInvokeContext(Object proxy);

    void addRpcInterceptor(Class<? extends Annotation> annotation, RpcInterceptor interceptor);
}
