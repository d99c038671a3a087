/*
 * Response body of scalar strings plus a list of MhPicsListBean from the launchermodel package,
 * null when absent.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.launcher.rpc.launchermodel.MhPicsListBean;

import java.util.List;

public class Mp5976BodyResultBean {
    public String lastModifyTime;
    public String totalNum;
    public String tranCode;
    public String mp_gateway_transId_Field;
    public String MPSImageUrl;

    public List<MhPicsListBean> mhPicsList;
}
