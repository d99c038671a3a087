/*
 * Base request body whose two fields start as "" rather than null.
 */
package com.mobile.mbank.base.model.request;

/**
 * Description: 请求参数基类
 */
public class CommonReqBody {
    public String tranCode = "";
    public String srcChannel = "";
}
