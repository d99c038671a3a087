/*
 * Request wrapper whose constructor pairs a new CommonHeader with an Mp5247RequestBody whose four
 * fields start null.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * 苏宁订单查询url
 */
public class Mp5247Param extends BaseParam<Mp5247RequestBody> {
    public Mp5247Param(){
        this.header = new CommonHeader();
        this.body = new Mp5247RequestBody();
    }
}
