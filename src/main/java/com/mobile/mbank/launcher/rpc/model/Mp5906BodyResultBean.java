/*
 * Response body mixing scalar strings with many typed lists; a caller reads whichever list it
 * needs, and any list the response leaves out stays null.
 */
package com.mobile.mbank.launcher.rpc.model;

import java.util.List;

public class Mp5906BodyResultBean {
    public String lastModifyTime;
    /**
     * TotalNum, totalNum and totalNumber differ only in spelling and are kept as three separate
     * fields.
     */
    public String TotalNum;
    public String totalNum;
    public String totalNumber;

    /**
     * 资箱信息Part1.1
     */
    public String MPSImageUrl;
    public String PBImageUrl;

    // 融360 框信息
    public List<MhModelList4InterfaceBean> mhModelList4Interface;

    // 信用卡，消费贷 公共信息
    public String creditAmount;    // 预留暂时可为空
    public String loginFlag;
    public String whiteFlag;
    public List<MhModelList4xiaofaBean> mhModelList4xiaofa;    /// 消费贷信息
    public List<PactList1> pactList1;
    public List<MhModelListBean> mhModelList;    // 系统公告按框位，公告数据
    /**
     * The wildcard element type means entries can only be read as Object without a cast.
     */
    public List<?> mhPicsList;
    public List<?> mhModelListTemp;

    /**
     * Reuses the menu entry type from Mp5900BodyResultBean, so changes there affect both
     * responses.
     */
    public List<Mp5900BodyResultBean.ListMessageListBBean> listMessageList;
    public List<Mp5900BodyResultBean.ListMessageListBBean> myLoveMenuList;
    public List<ListFinancIndividual> listFinancIndividual;
    public List<IcollHsFinaceInfoNewBean> icollHsFinaceInfoNew001;
    public List<IcollHsFinaceInfoNewBean> icollHsFinaceInfoNew002;
    public List<IcollHsFinaceInfoNewBean> icollHsFinaceInfoNew003;
    public List<IcollHsFinaceInfoNewBean> icollHsFinaceInfoNew004;
    public List<IQueryProductBean> iQueryProductList;
}
