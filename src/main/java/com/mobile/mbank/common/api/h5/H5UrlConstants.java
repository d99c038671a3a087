/*
 * Collects the package names, app ids and relative page paths the mobile client uses to reach its
 * H5 pages. Plain paths are used as they stand, while templates carry %s or positional %1$s
 * placeholders to be filled with String.format. Query-only suffixes such as "?anchor=..." are
 * joined onto a path by concatenation. H5_PACKAGEIDS lists module path prefixes, so a path can be
 * matched to its module by its leading folder. The static block fills COMMON_USE_APPIDS during
 * class initialization, before any outside read; final does not make an array immutable, so a
 * write to any element is seen by every reader.
 */
package com.mobile.mbank.common.api.h5;

public class H5UrlConstants {

    /**
     * H5首个包的appId
     */
    public static final int H5_FIRST_APPID = 20181000;

    /**
     * Concatenating the int with "" yields its decimal text, so this single-element array holds
     * the same id as H5_FIRST_APPID, in the String form that COMMON_USE_APPIDS also uses.
     */
    public static final String[] H5_PUBLIC_APPIDS = {H5_FIRST_APPID + ""};
    /**
     * Sized at exactly nine, and the static block assigns indexes 0 to 8. Adding a tenth id needs
     * a larger size here, or the assignment throws ArrayIndexOutOfBoundsException and class
     * initialization fails with ExceptionInInitializerError.
     */
    public static final String[] COMMON_USE_APPIDS = new String[9];

    static {
        //初始化常用应用
        COMMON_USE_APPIDS[0] = "20182003";
        COMMON_USE_APPIDS[1] = "20182006"; // 开启APP_ID
        COMMON_USE_APPIDS[2] = "20182008"; // 转账APP_ID
        COMMON_USE_APPIDS[3] = "20182009"; // 积分商城APPId
        COMMON_USE_APPIDS[4] = "20182012"; // 我的理财APPId
        COMMON_USE_APPIDS[5] = "20182024"; // 生活缴费
        COMMON_USE_APPIDS[6] = "20182027"; // 额度管理
        COMMON_USE_APPIDS[7] = "20182035"; // 摇摇抽奖
        // The block has to stay after the array declaration, since it writes into the array that
        // declaration creates; every slot is filled, so no element is left null.
        COMMON_USE_APPIDS[8] = "20182038";
    }

    /**
     * H5首个AppId开启 appId ===》 App全部功能
     */
    public static final String H5_PACKAGE1 = "cgb_grid_view";
    /**
     * H5 第二个AppId开启 appId ===》 账户查询
     */
    public static final String H5_PACKAGE2 = "cgb_account_query";
    /**
     * H5 第三个AppId开启 appId ===》转账
     */
    public static final String H5_PACKAGE3 = "cgb_transfer";

    /**
     * H5 第四个AppId开启 appId ===》我的理财
     */
    public static final String H5_PACKAGE4 = "cgb_my_finance";

    /**
     * H5 第五个AppId开启 appId ===》理财产品
     */
    public static final String H5_PACKAGE5 = "cgb_financial_products";

    /**
     * H5 第六个AppId开启 appId ===》理财规划
     */
    public static final String H5_PACKAGE6 = "cgb_my_wealth";

    /**
     * H5 第七个AppId开启 appId ===》信用卡工具箱
     */
    public static final String H5_PACKAGE7 = "cgb_card";

    /**
     * H5 第八个AppId开启 appId ===》 利率查询
     */
    public static final String H5_PACKAGE8 = "cgb_interest_rate_inquiry";

    /**
     * H5 第九个AppId开启 appId ===》 存款服务
     */
    public static final String H5_PACKAGE9 = "cgb_deposit";

    /**
     * H5 第十个AppId开启 appId ===》 开启Pay
     */
    public static final String H5_PACKAGE10 = "cgb_setup_payment";

    /**
     * H5 第十一个AppId开启 appId ===》 开启客服
     */
    public static final String H5_PACKAGE11 = "cgb_customer_service";

    /**
     * H5 第十二个AppId开启 appId ===》 开启电子回执单
     */
    public static final String H5_PACKAGE12 = "cgb_electronic_receipt";

    /**
     * H5 第十三个AppId开启 appId ===》 开启安全设置包
     */
    public static final String H5_PACKAGE13 = "cgb_safety_setting";
    /**
     * H5 第十四个AppId开启 appId ===》 开启生活缴费包
     */
    public static final String H5_PACKAGE14 = "cgb_living_payment";

    /**
     * H5 第十五个AppId开启 appId ===》 无卡取现
     */
    public static final String H5_PACKAGE15 = "cgb_no_card_cash";
    /**
     * H5 第十六个AppId开启 appId ===》 代发工资
     */
    public static final String H5_PACKAGE16 = "cgb_pay_roll";
    /**
     * H5 第十七个AppId开启 appId ===》 他行卡转入
     */
    public static final String H5_PACKAGE17 = "cgb_other_store";
    /**
     * H5 第十八个AppId开启 appId ===》 demo模块
     */
    public static final String H5_PACKAGE18 = "demo";

    /**
     * 首页广告弹框
     */
    public static final String H5_URL_INDEX_AD = "/ynet_home/home_drop/index.html";

    public static final String H5_URL_NEED_CRASH = "/eppc/cdbank_i_need_cash/index.html";

    /**
     * 限额管理
     */
    public static final String H5_URL_LIMIT_MANAGER = "/limit/cdbank_limit_apply/index.html";

    /**
     * 商品详情
     */
    public static final String H5_URL_SHOP_DETAIL = "/mall/cdbank_mall_commodity/index.html?goodsId=%s&type=active";

    /**
     * 我的分期
     */
    public static final String H5_URL_MY_INSTALMENT = "/instalment/cdbank_instalment_inquire/index.html";

    /**
     * Sits under /ynet_integral_mall/, while the search pages that follow sit under /mall/.
     */
    public static final String H5_URL_INTERGRAL_MALL_CLASSIFICATION = "/ynet_integral_mall/integral_mall_index/classification.html";

    /**
     * Same file as H5_URL_SHOP_GOODS_SEARCH_NEXT but with no record parameter, so it is opened
     * without String.format.
     */
    public static final String H5_URL_INTERGRAL_MALL_COMMODITY_SEARCH = "/mall/cdbank_commodity_search/GoodsSearchNext.html";

    /**
     * Filled by String.format(H5_URL_SHOP_GOODS_SEARCH_NEXT, record), and the value is inserted as
     * given. A value containing & or spaces must be URL-encoded first or it splits or breaks the
     * query; for example, "tea cup" should be passed as "tea%20cup".
     */
    public static final String H5_URL_SHOP_GOODS_SEARCH_NEXT = "/mall/cdbank_commodity_search/GoodsSearchNext.html?record=%s";

    public static final String H5_URL_GF_SHOP = "/mall/cdbank_group_purchase/index.html";

    /**
     * Carries a fixed mbp_subcode of CS888 and needs no formatting; H5_URL_ADVERT_HOME passes the
     * same code to a page in another module.
     */
    public static final String H5_URL_SHOP_APPLE = "/marketing/cdbank_adverList/index.html?mbp_subcode=CS888";

    /**
     * 我要推荐
     */
    public static final String H5_URL_GUANGFA_HUI = "/ynet_livat/my_recommend/i_want_to_recommend_fill.html";

    /**
     * 服务详情
     */
    public static final String H5_URL_GFH_DETAIL = "/ynet_livat/exchange/service_detail.html";


    /**
     * Both other-store pages begin with /ynet_other_store/, one of the prefixes listed in
     * H5_PACKAGEIDS.
     */
    public static final String H5_URL_OTHER_STORE_PAY_MONEY = "/ynet_other_store/other_store/pay_money.html";

    public static final String H5_URL_OTHER_STORE_SECONDE_PAGE = "/ynet_other_store/other_store/index.html";

    public static final String H5_URL_SHOP_ADDRESS = "/user/cdbank_address/deliveryAddr.html";


    /**
     * Shares the /ynet_livat/index/ folder with H5_URL_LIVAT_INDEX; only the file name differs.
     */
    public static final String H5_URL_LIVAT_ACTIVITY = "/ynet_livat/index/activity.html";

    /**
     * 活动模块
     */
    public static final String H5_URL_LIVAT_INDEX = "/ynet_livat/index/index.html";

    /**
     * The four instalment pages here are fixed paths under /instalment/, a prefix that
     * H5_PACKAGEIDS does not list.
     */
    public static final String H5_URL_AUTO_INSTALMENT = "/instalment/cdbank_automatic_instalment/index.html"; //自动分期

    public static final String H5_URL_EXPENSE_INSTALMENT = "/instalment/cdbank_expense_instalment/index.html"; //消费分期

    public static final String H5_URL_BILL_INSTALMENT = "/instalment/cdbank_bill_instalment/index.html"; //账单分期

    public static final String H5_URL_INSTALMENT = "/instalment/cdbank_iNeedInstalment/index.html"; //我要分期

    /**
     * %1$s names argument one explicitly, so String.format(H5_URL_MY_MEMBER_DETAIL, 3) gives
     * ...member_detail.html?num=3. Extra arguments are ignored, and calling format with none
     * throws MissingFormatArgumentException.
     */
    public static final String H5_URL_MY_MEMBER_DETAIL = "/ynet_member_growth/member/member_detail.html?num=%1$s"; //我的级别

    public static final String H5_URL_MY_GROWTH_VALUE = "/ynet_member_growth/member/my_growth_value.html?num=%1$s"; //我的成长值

    public static final String H5_URL_BANK_CARD_LIST = "/ynet_card/card/cardList.html"; //银行卡页面

    public static final String H5_URL_ACCOUNT_MANAGE = "/ynet_credit_card/account_management/index.html"; //信用卡账户管理

    public static final String H5_URL_CARD_SAFETY = "/setting/cdbank_pwd_manage/index.html"; //卡密码管理

    public static final String H5_URL_BUDGET_REPORT = "/ynet_budget_report/index/index.html";  //预算报告

    public static final String H5_URL_BUDGET_REWARD = "/ynet_luck_draw/luck_draw/my_reward.html"; //我的奖品

    /**
     * mabId is filled by the single %s; for example, an id of 7 gives luck_draw.html?mabId=7.
     */
    public static final String H5_URL_LOTTERY_DRAW = "/ynet_luck_draw/luck_draw/luck_draw.html?mabId=%s"; //抽奖

    public static final String H5_URL_FINANCIAL_CALENDAR_BACKLOG = "/ynet_personal_assistant/backlog/index.html";   //理财日历

    public static final String H5_URL_FINANCIAL_CALENDAR_CUSTOM_EVENT_LIST = "/ynet_personal_assistant/financial_calendar/custom_event_list.html";

    public static final String H5_URL_FINANCIAL_PRODUCTS = "/ynet_financial_products/financial_products/index.html";

    /**
     * Takes the product code as PrdCode. H5_URL_FINANCIAL_PRODUCTS_DETAIL names its parameter
     * FinancialProductNo and lives in another module, so the two are not interchangeable.
     */
    public static final String H5_URL_FINANCIAL_PRODUCT_DETAIL = "/ynet_new_financial_products/financial_products/financial_products_detail.html?PrdCode=%1$s"; //理财产品详情

    public static final String H5_URL_ALL_GRID = "/ynet_grid_view/all_grid/index.html"; //全部功能

    /**
     * This and the next three constants are query strings with no path that start with '?', so
     * they form a URL only when appended to a path. For example, H5_URL_ALL_GRID +
     * H5_URL_ALL_GRID_TZLC gives /ynet_grid_view/all_grid/index.html?anchor=gdb_tzlc. Appending
     * one to a path that already has a query would add a second '?'.
     */
    public static final String H5_URL_ALL_GRID_TZLC = "?anchor=gdb_tzlc";//全部功能-获取投资理财

    public static final String H5_URL_ALL_GRID_SHFW = "?anchor=gdb_shfw";//全部功能-生活服务

    public static final String H5_URL_ALL_GRID_XYK = "?anchor=gdb_xyk_main";//信用卡

    public static final String H5_URL_ALL_GRID_ZZCX = "?isEdit=1";//账户查询

    public static final String H5_URL_FINANCIAL_PRODUCTS_DETAIL = "/ynet_financial_products/financial_products/detail.html?FinancialProductNo=%1$s"; //  推荐理财产品二级页面

    /**
     * The two %s placeholders fill in order, currentMenuId then MenuName, so
     * String.format(H5_URL_ALL_GRID_SECONDMENU, "12", "Loans") gives
     * ...secondMenu.html?currentMenuId=12&MenuName=Loans. A name with spaces or non-ASCII text
     * goes in unencoded unless the caller encodes it.
     */
    public static final String H5_URL_ALL_GRID_SECONDMENU = "/ynet_grid_view/all_grid/secondMenu.html?currentMenuId=%s&MenuName=%s"; //全部功能二级菜单

    public static final String H5_URL_FINANCE_COUPON = "/ynet_coupons/finance_coupon/coupon_list.html"; //   理财优惠券

    public static final String H5_URL_RESET_PWD = "/ynet_account/reset_pwd/reset_entrance.html"; //登录密码重置页面H5

    /**
     * The three positional placeholders map to productId, pi01_isconsistent and pi01Remark01 in
     * argument order. The path is the same as H5_URL_INSURANCE, which fills productId only.
     */
    public static final String H5_URL_INVESTMENT_INSURANCE = "/ynet_insurance/insurance_detail/index.html?productId=%1$s&pi01_isconsistent=%2$s&pi01Remark01=%3$s";

    public static final String H5_URL_FORGET_PWD = "/ynet_account/forget_pwd/index.html"; //忘记密码


    public static final String H5_URL_REGISTER = "/ynet_account/register/mobile_number_register.html"; //用户注册

    public static final String H5_VALIDATE_IDENTITY = "/ynet_account/register/validate_identity.html"; //校验用户注册

    public static final String H5_URL_OPEN_ACCOUNT = "/ynet_open_electronic_account/index/index.html"; //开立电子账户

    public static final String H5_URL_ACCOUNT_QUERY = "/ynet_account_query/account_query/index.html"; //账户查询

    public static final String H5_URL_TRANSFER = "/ynet_new_transfer/transfer/transferIndex.html"; //转账

    public static final String H5_URL_PAY_SET = "/ynet_setup_payment/setup_payment_index/index.html"; //支付设置

    public static final String H5_URL_SAFE_SETTING = "/ynet_safety_setting/safety_setting/safe_setting.html"; //安全设置

    public static final String H5_URL_PAUSE_MOBILE_BANK_OPEN = "/ynet_safety_setting/safety_setting/pause_mobile_bank_open.html"; //暂停手机银行后开启

    public static final String H5_URL_CUSTOMER_SERVICE = "/ynet_assistant/customer_service/index.html"; //客服

    public static final String H5_URL_MSSAGE_CENTER = "/ynet_message_center/message_center/index.html"; //消息中心

    public static final String H5_URL_CHINA_LIFE_SECTION = "/ynet_china_life_section/secondMenu/index.html";

    /**
     * flag=1 is fixed, and only groupCode is filled, from the first format argument.
     */
    public static final String H5_URL_GUANGFA_ZHITOU = "/ynet_smart_invest/detail/index.html?flag=1&groupCode=%1$s"; //智投产品详情

    public static final String H5_URL_INSURANCE = "/ynet_insurance/insurance_detail/index.html?productId=%1$s";  // 保险产品二级页面

    public static final String H5_URL_FUND = "/ynet_fund/index/fund_detail_index.html?zqdm=%1$s";   //公募基金详情页面

    public static final String H5_URL_FUND_PRIVATE = "/ynet_private_placement/products/product_detail.html?fundCode=%1$s";  //私募产品二级页面

    public static final String H5_URL_INSURANCE_HOME = "/ynet_insurance/insurance_home/index.html";// 保险首页

    public static final String H5_URL_PERSONAL_LOAN = "cgb_personal_loan/index/myself_loan.html";//个人贷款页面

    public static final String H5_URL_E_HOUSE_MIAODAI = "cgb_personal_loan/e_house/index.html";//易房贷产品简介页面

    public static final String H5_URL_MY_FINANCE = "/ynet_my_finance/my_finance/holdState.html";//我的理财首页

    /**
     * Takes the same showIndex argument as H5_URL_MY_WEALTH below; the two differ only in module
     * folder, /ynet_new_my_wealth/ versus /ynet_my_wealth/.
     */
    public static final String H5_URL_NEW_MY_WEALTH = "/ynet_new_my_wealth/my_wealth/index.html?showIndex=%1$s"; //客户的理财规划页面(新版)

    public static final String H5_URL_MY_WEALTH = "/ynet_my_wealth/my_wealth/index.html?showIndex=%1$s"; //客户的理财规划页面

    public static final String H5_URL_SMART_INVEST = "/ynet_smart_invest/index/index.html";//智投首页

    /**
     * Uses PrdCode like H5_URL_FINANCIAL_PRODUCT_DETAIL, filled by the first format argument.
     */
    public static final String H5_URL_TRUST_MANAGEMENT_PRODUCT_DETAIL = "/ynet_trust_management/index/product_detail.html?PrdCode=%1$s";
/*-----------------------------------应用首页模块--------------------------------------------*/

    /**
     * app所有应用相关模块
     */
    public static final String H5_PACKAGEIDS[] = new String[]{
            "/ynet_grid_view/",
            "/ynet_account_query/",
            "/ynet_new_transfer/",
            "/ynet_my_finance/",
            "/ynet_financial_products/",
            "/ynet_my_wealth/",
            "/ynet_card/",
            "/ynet_interest_rate_inquiry/",
            "/ynet_deposit/",
            "/ynet_setup_payment/",
            "/ynet_customer_service/",
            "/ynet_electronic_receipt/",
            "/ynet_safety_setting/",
            "/ynet_living_payment/",
            "/ynet_no_card_cash/",
            "/ynet_pay_roll/",
            "/ynet_other_store/",
            "/ynet_assistant/",
            "/ynet_personal_loan/",
            "/ynet_account/",
            "/ynet_otherbankcards_into/",
            "cgb_china_life_section",
            "/ynet_iteration_21/",
            "/ynet_aarecei_pay/",
            "/ynet_register/",
            "/demo/"
    };

    /**
     * Holds the same path as H5_URL_LIVING_PAYMENT on the next line, so String.equals between the
     * two values is true and either matches the same page.
     */
    public static final String H5_URL_LIFE_PAY = "/ynet_living_payment/living_payment/index.html"; //生活缴费
    public static final String H5_URL_LIVING_PAYMENT = "/ynet_living_payment/living_payment/index.html"; //生活缴费

    /**
     * Both loan pages begin with /ynet_personal_loan/, a prefix in H5_PACKAGEIDS.
     */
    public static final String H5_URL_LOAN_FINANCE = "/ynet_personal_loan/financial_pledge/financial_list.html";//质押贷款

    public static final String H5_URL_E_MIAODAI = "/ynet_personal_loan/e_loan/application_check.html";//微信易贷

    /**
     * Begins with /ynet_otherbankcards_into/, which H5_PACKAGEIDS lists.
     */
    public static final String H5_URL_OTHER_BANK = "/ynet_otherbankcards_into/index/index.html";//他行卡转入


    /*-------------------------------------商城-------------------------------------*/

    public static final String H5_URL_MALL = "/mall/cdbank_cgb_mall/index.html"; //商城首页

    /**
     * Same file as H5_URL_SHOP_DETAIL without its goodsId and type query, so it needs no
     * formatting.
     */
    public static final String H5_URL_MALL_COMMODITY = "/mall/cdbank_mall_commodity/index.html"; //商城商品

    public static final String H5_URL_SHOP_BRAND = "/mall/cdbank_brand_shop/Brand.html"; //品牌店

    /**
     * Only type_id is filled; type_select stays fixed at 0.
     */
    public static final String H5_URL_SHOP_CLASSIFICATION = "/mall/cdbank_activity_classification/index.html?type_id=%s&type_select=0"; //分类

    /**
     * brandName is inserted as given, so names with spaces or & need encoding first.
     */
    public static final String H5_URL_SHOP_CLASSIFY_PRODUCT = "/mall/cdbank_activity_classification/classifyProduct.html?brandName=%s"; //分类商品

    public static final String H5_URL_SHOP_COLLECT = "/mall/cdbank_mall_favorite/index.html"; //收藏

    public static final String H5_URL_SHOP_COMMODITY_SEARCH = "/mall/cdbank_commodity_search/index.html"; //商品搜索

    public static final String H5_URL_SHOP_COUPON = "/rights/cdbank_my_coupon/list.html"; //我的优惠券

    public static final String H5_URL_SHOP_COUPON_CENTER = "/mall/cdbank_coupon_center/index.html"; //领券中心

    public static final String H5_URL_SHOP_DAY = "/mall/cdbank_dailyCyber/index.html";

    public static final String H5_URL_SHOP_ORDER = "/mall/cdbank_mall_order/index.html"; //订单

    public static final String H5_URL_SHOP_SECKILL = "/mall/cdbank_panic_buying/SecKill.html"; //秒杀

    public static final String H5_URL_SHOP_STAR_SECKILl = "/mall/cdbank_starKill/index.html";

    public static final String H5_URL_SHOP_ZERO = "/mall/cdbank_zero/index.html";


    /*-------------------------------------邀请得券-------------------------------------*/

    public static final String H5_URL_INTERGRAL_MALL_INDEX = "/ynet_integral_mall/index/integral_mall_index.html"; //积分商城首页

    public static final String H5_URL_INTERGRAL_MALL_PRODUCT_DETAIL="/ynet_integral_mall/product_detail/i_product_detail.html";

    /**
     * Extends H5_URL_INTERGRAL_MALL_PRODUCT_DETAIL with three %s values filled in order: goodsId,
     * goods_nm, imgSrc. An imgSrc that is itself a URL may contain & or ?, which must be encoded
     * to stay inside that one parameter.
     */
    public static final String H5_URL_SHOP_JF_DETAIL="/ynet_integral_mall/product_detail/i_product_detail.html?goodsId=%s&goods_nm=%s&imgSrc=%s";

    /**
     * Same fixed mbp_subcode as H5_URL_SHOP_APPLE, here on the integral-mall module.
     */
    public static final String H5_URL_ADVERT_HOME = "/ynet_integral_mall/activity/advert_list.html?mbp_subcode=CS888";


    /*---------------------------------高端专属活动---------------------------*/

    public static final String H5_URL_COMMON_BRANCH_APPOINTMENT="/ynet_common/model_list/index.html?mbp_subcode=%s&pageTitle=活动详情";

    /**
     * Generalizes H5_URL_COMMON_BRANCH_APPOINTMENT, which fixes pageTitle. Here both values are
     * %s, filled in order, so String.format(H5_URL_COMMON_MODEL_LIST_INDEX, "A1", "Title") gives
     * /ynet_common/model_list/index.html?mbp_subcode=A1&pageTitle=Title.
     */
    public static final String H5_URL_COMMON_MODEL_LIST_INDEX = "/ynet_common/model_list/index.html?mbp_subcode=%s&pageTitle=%s";
}
