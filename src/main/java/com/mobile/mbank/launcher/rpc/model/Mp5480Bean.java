/*
 * Response for Mp5480 that passes itself as BaseResponseBean's type argument. It carries host
 * return fields and a list of MhPicsListBean. totalNum is text and must be parsed before it is
 * compared with that list.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;
import com.mobile.mbank.launcher.rpc.launchermodel.MhPicsListBean;

import java.util.List;

public class Mp5480Bean extends BaseResponseBean<Mp5480Bean> {

    public String tranCode;
    public String hostReturnCode;
    public String hostErrorMessage;
    public String totalNum;//5480接口返回的模块个数
    public String MPSImageUrl;
    public String lastModifyTime;
    public String mp_gateway_transId_Field;
    public String count_time;

    public List<MhPicsListBean> mhPicsList;
}
