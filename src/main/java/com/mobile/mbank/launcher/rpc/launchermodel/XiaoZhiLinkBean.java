/*
 * Models a reply split into a header and a body. The header carries transaction, channel and error
 * fields, and the body carries counts, host return data and a list of MhPicsListBean entries.
 * Every field is public and stays null until it is set.
 */
package com.mobile.mbank.launcher.rpc.launchermodel;

import java.util.List;

public class XiaoZhiLinkBean {
	public HeaderBean header;
	public BodyBean body;

	public static class HeaderBean {
		public String UUID;
		public String UTDID;
		public String type;
		public String versionNo;
		public String transId;
		public String channelIP;
		public String transTime;
		public String errorCode;
		public String channel;
		public String errorMsg;
		public String transCode;
		public String model;
		public String mp_sId;
	}

	public static class BodyBean {
		public String totalNum;
		public String lastModifyTime;
		public String count_time;
		public String mp_gateway_transId_Field;
		public String hostReturnCode;
		public String hostErrorMessage;
		public List<MhPicsListBean> mhPicsList;
		
	}

}
