/*
 * Response body holding summary strings, several mbp_ profile fields and typed product lists;
 * every value is a string or a list, and stays null when absent.
 */
package com.mobile.mbank.launcher.rpc.model;

import java.util.List;

public class Mp5942BodyResultBean {

    public String totalNumber;  // 财富排行数量
    public String winMoney;
    public String outMoney;
    public String vipWinMoney;
    public String MPSImageUrl;
    public String PBImageUrl;
    public String lastModifyTime;
    public String isUpdate;
    public String mbp_name;        // 姓名
    public String mbp_status;    // 状态
    public String mbp_subcode;    // 提示信息。
    public String mbp_channel;
    public String mbp_id;
    public String mbp_city;
    public String mbp_cityname;
    public String mbp_province;        // 省份

    /**
     * Kept apart from totalNumber; the two counts are separate fields.
     */
    public String turnPageTotalNum;

    // 融360 框信息
    public List<MhModelList4InterfaceBean> mhModelList4Interface;


    // 支付宝 框信息
    public List<ListSelfFinancIndividual> listSelfFinancIndividual;
    public List<ListFundIndividual> listFundIndividual;
    public List<ListProxyFinancIndividual> listProxyFinancIndividual;
    /**
     * The element types IQueryProductBean, MhModelList4InterfaceBean and PactList1 are shared with
     * the Mp5906 body, so edits to them affect both.
     */
    public List<IQueryProductBean> iQueryProductList;

    // 自选不定长数据
    public List<MyCollectIList> myCollectIList;

    public List<PactList1> pactList1;

}
