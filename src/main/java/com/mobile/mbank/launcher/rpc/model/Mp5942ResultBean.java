/*
 * Binds BaseResponseBean's body type to Mp5942BodyResultBean, with no extra members.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

public class Mp5942ResultBean extends BaseResponseBean<Mp5942BodyResultBean> {

}
