/*
 * Body type shared by MC0006ResultBean and MC0011ResultBean: page fields held as strings, plus a
 * floorInfoList of TemplateGroupInfo.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

import java.util.List;

/**
 * 自定义页面查询
 */
public class MC0011BodyResultBean {

    public String pageName;
    public String pageVersion;
    public String mp_sId;
    public String modelType;
    public String bgColor;
    public List<TemplateGroupInfo> floorInfoList;
}
