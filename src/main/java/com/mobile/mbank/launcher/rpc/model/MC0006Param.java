/*
 * The constructor fills the inherited header and an MC0006ReqBody whose fields start empty, so
 * neither part is null after creation.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * 广告资源
 */
public class MC0006Param extends BaseParam<MC0006ReqBody> {
    public MC0006Param() {
        header = new CommonHeader();
        body = new MC0006ReqBody();
    }

}
