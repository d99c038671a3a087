package com.mobile.mbank.launcher.banklist;

import com.mobile.mbank.base.model.BaseResponseBean;

/**
 * Response envelope whose body is a BankListBodyBean.
 */
public class BankListBean extends BaseResponseBean<BankListBodyBean> {

}
