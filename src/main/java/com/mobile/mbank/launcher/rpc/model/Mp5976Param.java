/*
 * Request wrapper whose constructor puts a new CommonHeader and Mp5976ReqBody into the inherited
 * fields.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp5976Param extends BaseParam<Mp5976ReqBody> {
    public Mp5976Param() {
        header = new CommonHeader();
        body = new Mp5976ReqBody();
    }
}
