/*
 * Binds BaseResponseBean's body type to Mp5900BodyResultBean and adds no members of its own.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

public class Mp5900ResultBean extends BaseResponseBean<Mp5900BodyResultBean> {

}
