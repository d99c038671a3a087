/*
 * Constructor pairs a new CommonHeader with an Mp5464ReqBody, whose int fields SearchType and
 * dealType start at 0 and whose strings start at null.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * 以下是cs接口请求参数列表
 * 手机号归属地MP_5464
 */
public class Mp5464Param extends BaseParam<Mp5464ReqBody> {

    public Mp5464Param(){
        this.header = new CommonHeader();
        this.body = new Mp5464ReqBody();
    }
}
