/*
 * Request wrapper whose constructor puts a new CommonHeader and Mp5900ReqBody into the inherited
 * fields.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp5900Param extends BaseParam<Mp5900ReqBody> {
    public Mp5900Param() {
        header = new CommonHeader();
        body = new Mp5900ReqBody();
    }
}
