/*
 * Binds BaseResponseBean's body type to Mp5906BodyResultBean, with no extra members.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

public class Mp5906ResultBean extends BaseResponseBean<Mp5906BodyResultBean> {

}
