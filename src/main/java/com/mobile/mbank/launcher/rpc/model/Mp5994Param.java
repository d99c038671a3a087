/*
 * Request wrapper whose constructor puts a new CommonHeader and Mp5994RequestBody into the
 * inherited fields.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp5994Param extends BaseParam<Mp5994RequestBody> {
    public Mp5994Param() {
        header = new CommonHeader();
        body = new Mp5994RequestBody();
    }
}
