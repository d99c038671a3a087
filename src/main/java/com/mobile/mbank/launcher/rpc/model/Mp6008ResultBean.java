/*
 * Binds BaseResponseBean's body type to Mp6008BodyResultBean, with no extra members.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

public class Mp6008ResultBean extends BaseResponseBean<Mp6008BodyResultBean> {

}
