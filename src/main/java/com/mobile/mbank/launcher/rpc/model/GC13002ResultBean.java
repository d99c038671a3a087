package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

import java.io.Serializable;

/**
 * 查询银行卡信息接口
 */

public class GC13002ResultBean extends BaseResponseBean<GC13002BodyResultBean> implements Serializable{
}
