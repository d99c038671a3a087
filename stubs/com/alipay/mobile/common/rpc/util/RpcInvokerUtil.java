// Stand-in for the mPaaS framework's RpcInvokerUtil (the host program): reads the gateway operation of an RPC client method.
package com.alipay.mobile.common.rpc.util;

import com.alipay.mobile.framework.service.annotation.OperationType;

import java.lang.reflect.Method;

public class RpcInvokerUtil {

    public static String getOperationTypeValue(Method method, Object[] args) {
        return method.getAnnotation(OperationType.class).value();
    }
}
