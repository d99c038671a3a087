/*
 * Typed parameter whose constructor creates both its CommonHeader and its Mp5443RequestBody.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp5443Param extends BaseParam<Mp5443RequestBody> {

    /**
     * 初始化包头和包体
     * */
    public Mp5443Param(){
        // Creating both parts here means a new Mp5443DoPostReq comes with a header and body ready
        // to fill, not nulls.
        header = new CommonHeader();
        body = new Mp5443RequestBody();
    }

}
