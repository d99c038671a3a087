/*
 * Request wrapper whose constructor puts a new CommonHeader and Mp5773RequestBody into the
 * inherited fields.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp5773Param extends BaseParam<Mp5773RequestBody> {
    public Mp5773Param() {
        header = new CommonHeader();
        body = new Mp5773RequestBody();
    }
}
