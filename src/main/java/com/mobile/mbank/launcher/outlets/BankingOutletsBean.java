package com.mobile.mbank.launcher.outlets;

import com.mobile.mbank.base.model.BaseResponseBean;

/**
 * 描述：获取银行网点信息接口返回bean
 */

public class BankingOutletsBean extends BaseResponseBean<BankingOutletsBodyBean> {
}
