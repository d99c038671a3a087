/*
 * Typed response fixing BaseResponseBean's body type to MC0001BodyResultBean; it adds no members.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

public class MC0001ResultBean extends BaseResponseBean<MC0001BodyResultBean> {
}
