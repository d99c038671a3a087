/*
 * Request wrapper whose constructor puts a new CommonHeader and Mp5942RequestBody into the
 * inherited fields.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp5942Param extends BaseParam<Mp5942RequestBody> {
    public Mp5942Param(){
        header = new CommonHeader();
        body = new Mp5942RequestBody();
    }
}
