package com.mobile.mbank.launcher.rpc.model;

/**
 * Describe:新版保险列表实体类
 */
public class IcollHsFinaceInfoNewBean {
    /**
     * All fields are Strings, including amounts, dates, rates and flags, so parse them before
     * doing arithmetic or ordering.
     */
    public String queryType;  //查询类型
    public String PrdName;   //理财产品名称
    public String PrdType;   //理财产品类别 0 基金;1 集合资产管理计划;2 券商理财产品;3 信托计划;4 私募基金;5,保险理财;99 其它
    public String PrdCode;   //理财产品代码
    public String PrdName2;   //原名称
    public String OfirstAmt;   //开放首次购买最小金额
    public String PfirstAmt;   //定制首次购买最小金额
    public String PrdAttr;   //HS_INVESTMENT_TYPE_TABLE 投资类型
    public String NavDate;   //当前净值名称
    public String PredUnit;   //定制赎回单位金额
    public String PappAmt;   //定制追加投资金额
    public String PminHold;   //定制起点持有额
    public String PminConvVol;   //定制起转份额
    public String PmaxRed;   //定制单笔赎回上限
    public String PminRed;   //定制起点赎回份额
    public String PminRedVol;   //定制赎回最低剩余金额
    public String IpoStartDate;   //发行起始日期
    public String IpoEndDate;   //发行截止日期
    public String PrdMaxBala;   //可销售产品规模上限
    public String ShareClass;   //HS_SHARE_CLASS_TABLE 份额类别
    public String FaceValue;   //基金单位面值
    public String Grade;   //基金风险等级
    public String FailDays;   //成立失败天数
    public String CfmDate;   //HS_YES_OR_NO_TABLE 确认日期
    public String TaCode;  //基金公司代码
    public String TaName;  //基金公司名称
    public String EstabDate;  //基金成立日期
    public String EndDate;  //存续期限到期日
    public String RefundDays;  //固定退款天数
    public String HoldAmt;  //持有额
    public String OminHold;  //起点持有额
    public String OredUnit;  //开放赎回单位金额
    public String OappAmt;  //开放追加投资金额
    public String OminInvestAmt;  //开放起点投资金额
    public String OminConvVol;  //开放起转份额
    public String OmaxRed;  //开放单笔赎回上限
    public String OminRed;  //开放起点赎回份额
    public String OminRedVol;  //开放赎回最低剩余份额
    public String OmaxAmt;  //开放单笔购买上限
    public String NewGuestRate;  //初始佣金率
    public String GuestRate;  //最新佣金率
    public String NewRateDate;  //费率生效日期
    public String TnConfirm;  //是否转换1-是 0-否
    /**
     * An empty OpenTime or CloseTime means the product is open by default, so test for empty
     * before parsing either as a date.
     */
    public String OpenTime;  //开放日期  (当此日期为空字符串时，产品默认开放)
    public String CloseTime;  //关闭日期（当此日期为空字符串时，产品默认开放）
    public String IncomeDate;  //收益起始日
    public String OmaxAccuAmt;  //开放累计购买上限
    public String PmaxAmt;  //定制单笔购买上限
    public String PmaxAccuAmt;  //定制累计购买上限
    public String Channels;  //销售渠道
    public String RiskLevel;  //基金风险等级
    public String AlimitEndDate;  //限购截止期
    public String OrgUseLimit;  //个人限购备注
    public String PersonUseLimit;  //(个人)剩余限购额
    public String AdjustUseLimit;  //(机构)机构限购额
    public String TotNav;  //存续日期
    /**
     * The value selects the income basis: "1" computes by amount, "2" by share.
     */
    public String IncomeUnit;  //计算收益单位1-按金额;2-按份额
    public String CurrType;  //币种  HS_CURRENCY_TABLE  其它： ABC_CURRENCY_TABLE 农行币种
    public String TransWay;  //底层投资
    public String ConvFlag;  //基金转换标志 HS_TRANSFORM_FUND_TABLE 基金转换标志  0 非转换基金;1 转出基金 2 转入基金
    public String CashFlag;  //现金变现权证标志 HS_CASH_MONEY_FUND_TABLE 是否现金变现权证  0 非;1 是
    public String TotLimit;  //总限额
    public String TotUseLimit;  //累计已用额
    public String TotBookAmt;  //未上账净买入金额
    public String LimitBookAmt;  //有限限额的未上账金额
    public String InterestDays;  //付息周期
    /**
     * A value of "-1" selects all customer groups rather than a single group.
     */
    public String ClientGroups;  //客户组 HS_CUST_GROUP_TABLE 客户分组 -1 所有分组
    public String ModelComment;  //是否为模板【基金分销不需要】
    public String surplusPercent;  //剩余额度百分比【用于前端额度展示】
    /**
     * Only "1" claims one of the first two display positions; "0" is the default order.
     */
    public String priorityFlag;  //(收益过高等优先展示)特殊排序标识【0 默认 1前两个位置的标识】
    /**
     * Status is text: "0" is available and every negative code is unavailable, for example "-5"
     * for quota sold out and "-7" for custom wording.
     */
    public String Status;  //状态 ：0 可用 -1 不可用（手动售罄） -2不可用（暂停打款） -3 不可用（暂停申购）-4不可用（暂停赎回）-5不可用（额度售罄）-6:不可用（申购停止业务） -7 自定义文案（用户自定义的时候）
    public String InterestEndDate;    //付息最后一天
    public String PrdMinBala;    //产品最小销售份额
    public String OsubUnit;    //机构申购递增金额
    public String PsubUnit;    //个人申购递增金额
    public String hotFlag;   //热销标记  0=“不热销”  1=“热销”
    public String topFlag; //置顶标记  0=“（默认值）”  1=“置顶”
    public String sevenIncome;
    public String noteField1;
    public String noteField2;
    public String noteField3;     //产品流标线
    public String wfIncome;
    public String DivMode;  //HS_BONUS_TYPE_TABLE 分红方式
    public String appointType; //额度类型：0：额度充足1：额度即将用完2：额度已用完
    public String retTime;  //当前时间
    public String ControlFlag;
    public String DivDays;
    /**
     * DivModes is a separate field from DivMode above, despite the similar name.
     */
    public String DivModes;
    public String IncomeEndDate;
    public String InterestWay;
    public String IssPrice;
    public String Nav;
    public String OpenBuyDays;
    public String PaperNo;
    public String PminInvestAmt;
    public String PrdIssueRealBala;
    public String RedDays;
    public String Reservel;
    /**
     * cfmDate differs from CfmDate above only by case; they are two separate fields.
     */
    public String cfmDate;
    public String investDate;
    public String maxRedendDays;
    public String minRedendDays;
    public String productrules;
    public String relieveDate;
    public String residualAmount;
    public String statusValue;
    public String type;

}
