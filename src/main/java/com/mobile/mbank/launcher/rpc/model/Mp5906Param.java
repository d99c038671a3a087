/*
 * Request wrapper that uses the shared HomeReqBody as its body, so edits to HomeReqBody reach it.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp5906Param extends BaseParam<HomeReqBody> {

    public Mp5906Param() {
        header = new CommonHeader();
        body = new HomeReqBody();
    }
}
