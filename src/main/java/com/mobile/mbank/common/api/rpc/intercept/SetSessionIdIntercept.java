/*
 * Request interceptor that stamps the AppCache session ID onto the header of a BaseRequest whose
 * _requestBody is a BaseParam. Other requests pass unchanged, and the method returns false in
 * every case.
 */
package com.mobile.mbank.common.api.rpc.intercept;

import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.net.interfaces.IRequestIntercept;

/**
 * description set 请求拦截器
 */
public class SetSessionIdIntercept implements IRequestIntercept {
    private final static String TAG = SetSessionIdIntercept.class.getSimpleName();

    @Override
    public boolean requestIntercept(Object rpcClient, Object request) {
        if(request != null && request instanceof BaseRequest){
        	BaseRequest baseRequest = (BaseRequest) request;
        	if(baseRequest._requestBody != null && baseRequest._requestBody instanceof BaseParam){
        		BaseParam baseParam = (BaseParam) baseRequest._requestBody;
        		if(baseParam != null && baseParam.header != null){
        			// ResponseRpcInterceptor.preHandle keeps an existing mp_sId, but this replaces
        			// it, even with the empty value left after a logout code clears the session.
        			baseParam.header.mp_sId = AppCache.getInstance().getSessionID();
        		}
        	}
        }
        return false;
    }
}
