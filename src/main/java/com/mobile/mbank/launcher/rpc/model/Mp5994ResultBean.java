/*
 * Binds BaseResponseBean's body type to Mp5994BodyResultBean, with no extra members.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

public class Mp5994ResultBean extends BaseResponseBean<Mp5994BodyResultBean> {

}
