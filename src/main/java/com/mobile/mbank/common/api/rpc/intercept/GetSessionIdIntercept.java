/*
 * Response interceptor that copies a non-empty mp_sId from a response header into AppCache as the
 * session ID. SetSessionIdIntercept later writes that session ID into outgoing request headers.
 */
package com.mobile.mbank.common.api.rpc.intercept;

import android.text.TextUtils;

import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.BaseResponseBean;
import com.mobile.mbank.base.net.interfaces.IResponseIntercept;

/**
 * description 响应拦截器，保存返回的 mp_sId
 */
public class GetSessionIdIntercept implements IResponseIntercept{
    private final static String TAG = GetSessionIdIntercept.class.getSimpleName();

    @Override
    public boolean responseIntercept(BaseResponseBean response) {
    	try {
    		if (response != null) {
    	        if(response != null && response.header != null && !TextUtils.isEmpty(response.header.mp_sId)){
    	        	AppCache.getInstance().setSessionID(response.header.mp_sId);
    	            return false;
    	        }
    	    }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // The result is false on every path: stored session, null response, empty mp_sId, or a
        // caught exception.
        return false;
    }
}
