/*
 * Holds an error code, a message and a per-currency amount list; AssetOverviewBean is non-static,
 * so creating one needs an enclosing WEB060106Bean.
 */
package com.mobile.mbank.base.model;

import java.util.List;

public class WEB060106Bean {
	
	/**
	 * 错误码
	 */
	public String errorCode;
	
	public String errorMsg;
	
	public List<AssetOverviewBean> assetOverview;
	
	public class AssetOverviewBean{
		/**
		 * 币种
		 */
		public String crcycd;
		/**
		 * 金额
		 */
		public String amount;
	}
}
