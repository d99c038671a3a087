/*
 * Binds BaseResponseBean's body type to Mp5976BodyResultBean, with no extra members.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

public class Mp5976ResultBean extends BaseResponseBean<Mp5976BodyResultBean> {

}
