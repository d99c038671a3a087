/*
 * Typed response fixing BaseResponseBean's body type to GC13001BodyResultBean, a class that
 * declares no fields.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

public class GC13001ResultBean extends BaseResponseBean<GC13001BodyResultBean>{
}
