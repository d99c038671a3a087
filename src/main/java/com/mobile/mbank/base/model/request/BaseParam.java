/*
 * Pairs a CommonHeader with a typed body; both start null.
 */
package com.mobile.mbank.base.model.request;

public class BaseParam<T> {

    public CommonHeader header;
    public T body;
}
