/*
 * Binds BaseResponseBean to Mp5443BodyResultBean as the typed response for Mp5443.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

public class Mp5443ResultBean extends BaseResponseBean<Mp5443BodyResultBean> {

}
