package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

/**
 * 用户节点扫描、OCR、口述结果展示接口
 */

public class GC12002ResultBean extends BaseResponseBean<GC12002BodyResultBean>{
}
