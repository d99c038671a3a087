/*
 * Response body for Mp5012, read through Mp5012ResultBean: two amount strings and three lists of
 * nested record types. Every value, amounts included, is a String, so sums or comparisons need
 * parsing first. The nested classes are static, so each can be created without an enclosing
 * Mp5012BodyResultBean instance.
 */
package com.mobile.mbank.launcher.rpc.model;

import java.util.List;

public class Mp5012BodyResultBean {
    public String winMoney;
    public String outMoney;
    public String mp_gateway_transId_Field;
    public List<ICreditDebetDetailListBean> iCreditDebetDetailList;
    public List<AssetNewListBean> assetNewList;
    public List<AssetNewInfoListBean> assetNewInfoList;

    /**
     * id, parentId, level and sort are plain strings; any tree or ordering has to be built by the
     * caller from them.
     */
    public static class AssetNewInfoListBean {
        public String sort;
        public String value;
        public String parentId;
        public String name;
        public String level;
        public String info;
        public String id;
        public String flag;
        public String element;
        public String amount;
        public String currentMenuId;//==》当前所在菜单项
        public String buttonValue; //==》按钮值
        public String assetRedirectUrl; //==》跳转URL
        public String assetIsRedirectFlag; //==》是否可以跳转
        public String assetCantRedirectMsg; //==》不可跳转的messagge
        public String assetColorCode;;  //==》颜色编码

    }

    public static class AssetNewListBean {
        public String type;
        public String remark;
        public String amtVal3;
        public String amtVal2;
        public String amtVal1;
    }

    /**
     * One card entry; every flag and balance here is a String, so checks such as cardStatus
     * compare text.
     */
    public static class ICreditDebetDetailListBean {
        public String locationNo;
        public String accountCardType;
        public String certNo;
        public String cardFlag;
        public String cardStatus;
        public String custName;
        public String homeBalance;
        public String homeFlag;
        public String currencyType;
        public String cardNo;
        public String specialCardFlag;
        public String masterAttachedCardFlag;
    }
}
