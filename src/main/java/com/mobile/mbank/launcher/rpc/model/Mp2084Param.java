/*
 * Constructor pairs a new CommonHeader with an Mp2084ReqBody that comes preset, e.g. srcChannel
 * CS, modState 1, mbp_subcode CS004.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * 商圈导航模块商圈商家列表查询,通旧包
 */
public class Mp2084Param extends BaseParam<Mp2084ReqBody> {

    public Mp2084Param() {
        this.header = new CommonHeader();
        this.body = new Mp2084ReqBody();
    }


}
