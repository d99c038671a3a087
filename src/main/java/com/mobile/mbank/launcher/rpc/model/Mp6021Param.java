/*
 * Request wrapper whose constructor puts a new CommonHeader and Mp6021ReqBody into the inherited
 * fields.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp6021Param extends BaseParam<Mp6021ReqBody> {

    public Mp6021Param(){
        header = new CommonHeader();
        body = new Mp6021ReqBody();
    }
}
