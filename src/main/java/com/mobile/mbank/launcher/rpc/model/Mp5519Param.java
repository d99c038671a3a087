/*
 * Constructor pairs a new CommonHeader with an Mp5519RequestBody whose srcChannel and headPic both
 * start as empty strings.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

public class Mp5519Param extends BaseParam<Mp5519RequestBody> {

    public Mp5519Param(){
        this.header = new CommonHeader();
        this.body = new Mp5519RequestBody();
    }
}
