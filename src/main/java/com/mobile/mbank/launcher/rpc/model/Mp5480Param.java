/*
 * Constructor pairs a new CommonHeader with an Mp5480ReqBody whose modNo, tranCode and srcChannel
 * all start null until assigned.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * desc 首页模块查询接口MP_5480
 */
public class Mp5480Param extends BaseParam<Mp5480ReqBody> {

    public Mp5480Param(){
        this.header = new CommonHeader();
        this.body = new Mp5480ReqBody();
    }
}
