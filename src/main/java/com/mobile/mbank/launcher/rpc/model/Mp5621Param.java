/*
 * Constructor pairs a new CommonHeader with an Mp5621ReqBody whose five string fields start null
 * until set.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp5621Param extends BaseParam<Mp5621ReqBody> {

    public Mp5621Param(){
        this.header = new CommonHeader();
        this.body = new Mp5621ReqBody();
    }



}
