/*
 * Request wrapper whose constructor gives the inherited header and body fresh, non-null instances.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp5752Param extends BaseParam<Mp5752ReqBody>{
    public Mp5752Param(){
        header = new CommonHeader();
        body = new Mp5752ReqBody();
    }
}
