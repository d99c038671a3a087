/*
 * Hook given each BaseResponseBean, answering with a boolean decision.
 */
package com.mobile.mbank.base.net.interfaces;

import com.mobile.mbank.base.model.BaseResponseBean;

/**
 * Description: 响应拦截器
 */
public interface IResponseIntercept {

    boolean responseIntercept(BaseResponseBean response);
}
