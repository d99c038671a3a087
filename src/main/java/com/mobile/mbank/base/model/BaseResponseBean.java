/*
 * Holds a parsed response as a header plus a generic body, built from JSON text by a static
 * factory.
 */
package com.mobile.mbank.base.model;

import com.alibaba.fastjson.JSONObject;

public class BaseResponseBean<T> {

    private static BaseResponseBean baseResponseBean;

    public BaseResponseBean() {
    }

    public HeaderBean header;

    public T body;

    /**
     * Parses with the raw class, so the parser has no type argument for body and leaves it in its
     * generic form; any parse exception returns null instead of propagating.
     */
    public static BaseResponseBean getInstance(String response) {
        try {
            baseResponseBean = JSONObject.parseObject(response, BaseResponseBean.class);
        } catch (Exception e) {
            baseResponseBean = null;
        }
        return baseResponseBean;
    }

}
