package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

/**
 * 苏宁订单查询url
 */
public class Mp5247ResultBean extends BaseResponseBean<Mp5247BodyResultBean> {
}
