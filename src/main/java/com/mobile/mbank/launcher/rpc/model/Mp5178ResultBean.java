package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

/**
 * 根据客户类型返回消息
 */
public class Mp5178ResultBean extends BaseResponseBean<Mp5178BodyResultBean> {
}
