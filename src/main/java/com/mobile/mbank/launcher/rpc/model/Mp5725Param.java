/*
 * Constructor pairs a new CommonHeader with an Mp5725ReqBody whose search and paging fields start
 * null.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp5725Param extends BaseParam<Mp5725ReqBody> {


    public Mp5725Param(){
        this.header = new CommonHeader();
        this.body = new Mp5725ReqBody();
    }
}
