/*
 * Contract for a network request runner: performTask sends a request and answers through a
 * callback, while a databank, request and response interceptors and RPC client classes can be
 * attached or removed.
 */
package com.mobile.mbank.base.net.interfaces;

import com.mobile.mbank.base.model.request.BaseRequest;

/**
 * Description: 网络请求工作接口
 */
public interface INetTaskWorker {

    void init();

    void performTask(BaseRequest request, Class responseClass, IResponseCallback iResponseCallback);

    void setConnectDatabank(IConnectorDatabank databank);

    void addResponseIntercept(IResponseIntercept intercept);

    void addRequestIntercept(IRequestIntercept intercept);

    void removeResponseIntercept(IResponseIntercept intercept);

    void removeRequestIntercept(IRequestIntercept intercept);

    void addRpcClient(Class rpcClient);
}
