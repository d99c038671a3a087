/*
 * Constructor pairs a new CommonHeader with an Mp5727ReqBody whose four fields start null until
 * set.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp5727Param extends BaseParam<Mp5727ReqBody> {

    public Mp5727Param(){
        this.header = new CommonHeader();
        this.body = new Mp5727ReqBody();
    }
}
