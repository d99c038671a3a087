/*
 * Constructor pairs a new CommonHeader with an Mp5249RequestBody whose key, iv and cipher fields,
 * like the rest, start null.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * 苏宁-获取红孩子中的最新订单
 */
public class Mp5249Param extends BaseParam<Mp5249RequestBody> {
    public Mp5249Param(){
        this.header = new CommonHeader();
        this.body = new Mp5249RequestBody();
    }
}
