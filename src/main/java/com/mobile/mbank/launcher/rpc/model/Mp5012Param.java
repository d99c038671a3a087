/*
 * Constructor pairs a new CommonHeader with an empty Mp5012RequestBody; callers fill in tranCode,
 * customerId and the other body fields afterwards.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * 查询当前用户可用资产 请求参数
 */
public class Mp5012Param extends BaseParam<Mp5012RequestBody> {
    public Mp5012Param(){
        this.header = new CommonHeader();
        this.body = new Mp5012RequestBody();
    }
}
