/*
 * Request wrapper whose constructor pairs a new CommonHeader with a new BankOutletShowReqBody, so
 * body is non-null right after construction.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * 以下是cs接口请求参数列表
 * 开户行网点模块开户行网点详情查询
 * MP_5046
 */
public class Mp5046Param extends BaseParam<BankOutletShowReqBody> {

    public Mp5046Param(){
        this.header = new CommonHeader();
        this.body = new BankOutletShowReqBody();
    }
}
