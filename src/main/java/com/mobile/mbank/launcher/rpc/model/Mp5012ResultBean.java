/*
 * Binds BaseResponseBean to Mp5012BodyResultBean as the typed response for Mp5012.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

@SuppressWarnings("ALL")
public class Mp5012ResultBean extends BaseResponseBean<Mp5012BodyResultBean> {

}
