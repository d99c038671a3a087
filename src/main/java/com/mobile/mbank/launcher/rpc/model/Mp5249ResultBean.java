package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

/**
 * 苏宁-获取红孩子中的最新订单
 */
public class Mp5249ResultBean extends BaseResponseBean<Mp5249BodyResultBean> {

}
