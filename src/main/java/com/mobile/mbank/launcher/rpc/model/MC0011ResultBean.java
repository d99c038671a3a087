package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

/**
 * 自定义页面查询
 */
public class MC0011ResultBean extends BaseResponseBean<MC0011BodyResultBean> {
}
