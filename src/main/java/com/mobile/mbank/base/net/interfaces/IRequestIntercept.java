/*
 * Hook handed the RPC client object and the request object.
 */
package com.mobile.mbank.base.net.interfaces;

/**
 * Description: 请求拦截器，返回true表示拦截成功，不再继续请求
 */
public interface IRequestIntercept {

    boolean requestIntercept(Object rpcClient, Object request);
}
