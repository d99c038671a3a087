/*
 * Typed response that fixes BaseResponseBean's body type to GC02007ResultBodyBean and adds no
 * members of its own.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

public class GC02007ResultBean extends BaseResponseBean<GC02007ResultBodyBean>{

}
