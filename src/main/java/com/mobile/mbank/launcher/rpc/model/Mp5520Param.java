/*
 * Constructor pairs a new CommonHeader with an Mp5520RequestBody whose single srcChannel field
 * starts as an empty string, not null.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * 获取登录用户头像
 */
public class Mp5520Param extends BaseParam<Mp5520RequestBody> {

    public Mp5520Param(){
        this.header = new CommonHeader();
        this.body = new Mp5520RequestBody();
    }


}
