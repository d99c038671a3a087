/*
 * Module record that shares many field names with MhModelList4InterfaceBean (modNo, modCode,
 * modSeq, carouselFlag). Others are spelled in snake_case with model_ prefixes or _15 suffixes.
 * Every field is a public String with no behaviour, so numeric-looking values such as modSeq or
 * totalNum_15 arrive as text. Nothing converts between this class and the other module beans; any
 * mapping has to be written field by field.
 */
package com.mobile.mbank.launcher.rpc.model;

public class MhModelListBean {

    public String modState;
    public String modSeq;
    public String modType;
    public String modLinkType;
    public String modCode;
    public String modNo;
    public String modNet;
    public String modName;
    public String mhPicsListStr;

    public String mhPicsList_15;
    public String picsBackUp;
    public String model_isLogined;
    public String model_backup;
    public String model_finceCode;
    public String model_finceName;
    public String model_province_name;
    public String model_province;
    public String model_city_name;

    public String model_city;
    public String model_mbp_id;
    public String model_isNeedId;
    public String picsIsNeedCardType;
    public String picsIsNeedCity;

    public String carouselFlag;
    public String totalNum_15;
    public String subModNet;
    public String isShowName;
    public String isShowNet;
    public String lastModifyTime_15;
    public String modSubLinkType1;
    public String modSubLinkType2;
    public String hostReturnCode_15;
    public String hostErrorMessage_15;
    public String model_picsadd;
    public String model_picsname;
    public String codeName;

}
