/*
 * Generic result callback: parsed response, or an error code with message.
 */
package com.mobile.mbank.base.net.interfaces;

/**
 * Description: 网络请求结果回调，在主线程执行
 */
public interface IResponseCallback<T> {

    void onResponse(T response);

    void onFailure(int code, String msg);
}
