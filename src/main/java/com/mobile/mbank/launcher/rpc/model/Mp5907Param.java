/*
 * Request wrapper using the shared CommonReqBody rather than a body class of its own; the
 * constructor creates both header and body.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;
import com.mobile.mbank.base.model.request.CommonReqBody;

public class Mp5907Param extends BaseParam<CommonReqBody> {
    public Mp5907Param() {
        header = new CommonHeader();
        body = new CommonReqBody();
    }
}
