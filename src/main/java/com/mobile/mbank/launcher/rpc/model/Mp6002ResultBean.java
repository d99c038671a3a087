/*
 * Binds BaseResponseBean's body type to Mp6002BodyResultBean, with no extra members.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

public class Mp6002ResultBean extends BaseResponseBean<Mp6002BodyResultBean> {


}
