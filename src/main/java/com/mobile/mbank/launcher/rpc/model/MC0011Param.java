/*
 * Request wrapper whose constructor fills header and body with fresh objects, so body.pageType
 * starts as an empty string.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class MC0011Param extends BaseParam<MC0011ReqBody> {
    public MC0011Param(){
        this.header = new CommonHeader();
        this.body = new MC0011ReqBody();
    }
}
