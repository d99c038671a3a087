/*
 * Request wrapper whose constructor pairs a new CommonHeader with a new LoginReqBody as the body.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp5001Param extends BaseParam<LoginReqBody> {

    public Mp5001Param() {
        this.header = new CommonHeader();
        this.body = new LoginReqBody();
    }


}
