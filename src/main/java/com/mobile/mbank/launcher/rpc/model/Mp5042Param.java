/*
 * Request wrapper whose constructor pairs a new CommonHeader with a new BankListShowReqBody, so
 * body is non-null right after construction.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * 以下是cs接口请求参数列表
 * 开户行网点模块开户行网点查询
 * MP_5042
 */
public class Mp5042Param extends BaseParam<BankListShowReqBody> {

    public Mp5042Param(){
        this.header = new CommonHeader();
        this.body = new BankListShowReqBody();
    }
}
