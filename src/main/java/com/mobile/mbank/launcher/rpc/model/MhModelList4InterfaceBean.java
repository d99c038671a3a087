/*
 * Flat record of one module entry, used as the element type of
 * Mp2084ResultBean.mhModelList4Interface. Every field is a public String, including sizes
 * (modelHeight, modelWidth), the sequence (modSeq) and flags such as isShare or modelIsLogined. A
 * caller that compares or computes with them must parse them first and allow for null, since unset
 * fields stay null. The class has no behaviour. Field names mix casing (modelBackup beside
 * modelBackUp1), so keep each spelling exactly as it is wherever fields are matched by name.
 */
package com.mobile.mbank.launcher.rpc.model;

public class MhModelList4InterfaceBean {

    public String mhPicsListStr;
    public String modNo;
    public String modCode;
    public String modName;
    public String modSeq;
    public String isShowName;
    public String modState;
    public String modLink;
    public String modLinkType;
    public String isShowNet;
    public String modType;
    public String subCodeName;
    public String codeName;
    public String modSubCode;
    public String carouselFlag;
    public String modelCardKinds;
    public String modePackageId;
    public String isShare;
    public String modelFinceCode;
    public String modelFinceName;
    public String modelProvince;
    public String modelProvinceName;
    public String modelCity;
    public String modelCityName;
    public String shareTitle;
    public String shareMsgTitle;
    public String shareDesc;
    public String modelBgPicsAdd;
    public String modelPicsAdd;
    public String modelPicsName;
    public String shareImgAdd;
    public String modelHeight;
    public String modelWidth;
    public String modelIsLogined;
    public String modelIsNeedId;
    public String modelIsNeedCardType;
    public String modelIsNeedCity;
    public String modelMbpId;
    public String modSubLinkType1;
    public String modSubLinkType2;
    public String modSubLink;
    public String modelBackup;
    public String modelBackUp1;
    public String modelBackUp2;
    public String modelBackUp3;

}
