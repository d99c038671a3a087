/*
 * Constructor pairs a new CommonHeader with an Mp5178RequestBody whose currentMenuId, srcChannel
 * and flag3 start null until set.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * 根据客户类型返回消息
 */
public class Mp5178Param  extends BaseParam<Mp5178RequestBody> {
    public Mp5178Param() {
        this.header = new CommonHeader();
        this.body = new Mp5178RequestBody();
    }
}
