/*
 * Request wrapper for Mp2002; the constructor creates a CommonHeader and an Mp2002ReqBody whose
 * four fields start null.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp2002Param extends BaseParam<Mp2002ReqBody> {

    public Mp2002Param(){
        this.header = new CommonHeader();
        this.body = new Mp2002ReqBody();
    }

}
