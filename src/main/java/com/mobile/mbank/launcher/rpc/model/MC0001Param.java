/*
 * The constructor fills the inherited header and body, so a freshly built param has a non-null
 * header and body, with appVersion empty.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class MC0001Param extends BaseParam<MC0001ReqBody> {

    public MC0001Param() {
        header = new CommonHeader();
        body = new MC0001ReqBody();
    }
}
