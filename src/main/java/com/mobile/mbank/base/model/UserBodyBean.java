/*
 * Holds a user's profile and account data as public String fields plus lists of nested card and
 * account beans, to be filled by field name from parsed input. No method reads or writes the
 * fields, so each value stays null until assigned, and flags and codes are kept as text, to be
 * compared as strings such as "1" rather than as numbers. The five nested static classes are
 * separate beans used here only as list element types, and CardListBean and DebitCardListBean
 * declare the same set of field names.
 */
package com.mobile.mbank.base.model;

import java.util.List;

public class UserBodyBean {

    /**
     * The String fields from here to lykeyRuleType carry no logic in this class; a field whose key
     * is missing from the parsed input stays null, so callers check for null before comparing.
     */
    public String tokenflag;
    public String uuid;
    public String logonType;
    public String softVersion;
    public String loginFlowId;
    public String lyKeyVersion;
    public String customerSex;
    /**
     * Held as a String, so any numeric use needs an explicit parse, which fails on null or
     * non-digit text.
     */
    public String customerLogonCount;
    public String lyKeySeqNo;
    public String resolution;
    public String customerNameCN;
    public String ecifCstNo;
    public String customerMessage;
    /**
     * phone, phoneNo and mobileNo are separate fields that nothing here keeps in step; each is
     * filled only from its own key, as are customerSex and sex.
     */
    public String phone;
    public String phoneNo;
    public String deviceStatus;
    public String registChannel;
    public String customerId;
    public String customerNo;
    public String lastSessionId;
    public String address;
    public String birthDate;
    public String clientType;
    public String privateQuestion;
    public String lyKeyFlag;
    /**
     * Time values such as currentTime, startTime and endTime are raw strings whose format is set
     * by whatever fills them, not by this class.
     */
    public String currentTime;
    public String certNo;
    public String customerLastLogon;
    public String devicetoken;
    public String hasBeenCancelled;
    public String mobileNo;
    public String certType;
    public String email;
    public String mobileType;
    public String custDevLockStatus;
    public String zipCode;
    public String mobileOS;
    public String pwdStr;
    public String sex;
    public String startTime;
    public String endTime;
    public String temp5;
    public String temp6;
    public String usbKeyOpen;
    public String userLogonType;
    public String lykeyRuleType;
    /**
     * Each list is null when its key is missing and empty when the key is present with no entries,
     * so callers handle both before iterating.
     */
    public List<CardListBean> cardList;
    public List<IAccInfoListBean> iAccInfoList;
    /**
     * The List<Object> fields have no element bean, so their items arrive in the parser's generic
     * form and are read by key rather than through typed fields.
     */
    public List<Object> freeLoansCardList;
    public List<IAccInfoListAllBean> iAccInfoListAll;
    public List<CreditCardListBean> creditCardList;
    public List<DebitCardListBean> debitCardList;
    public List<Object> bindingRelationList;
    public List<Object> otherBankCardList;


    /**
     * 手势标识
     1.有手势，0.无手势；
     */
    public String Gesture_authority;
    /**
     * 手势状态
    0.原始1.手势
    2.指纹
     */
    public String Gesture_menuState;
    /**
     * 指纹标识
    1.有指纹，0.无指纹；
     */
    public String Zhiwen_authority;
    /**
     * 指纹状态
    0.原始1.手势
    2.指纹
     */
    public String Zhiwen_menuState;
    /**
     * 标记是否登录送交易
     */
    public String flag;
    /**
     * 上送了手势降级
     */
    public String flag2;
    /**
     * 登录方式标识
     * <p>
     * native	原生0
     * quick	 快登1
     * gesture	手势2
     * fingerprint	指纹3
     */
    public String newLogonType;
    public String newName;
    /**
     * 是否配置了网点
     */
    public String openFlag;
    /**
     * 是否开通指定账户网银功能
     */
    public String openJYFlag;
    /**
     * wdBranchX and wdBranchY are filled independently, so code that uses them as a pair checks
     * both for null.
     */
    public String wdBranchX;
    public String wdBranchY;
    public String mp_gateway_transId_Field;
    /**
     * 上次退出选择功能名称
     */
    public String functionName;
    public String flowNo;
    public String isWhiteCusFlag;

    /**
     * IvrMobileNo and IvrChannel are separate from mobileNo and registChannel and are not copied
     * from them.
     */
    public String IvrMobileNo;
    public String IvrChannel;
    /**
     * 为登陆用户账户类型
     * 3410 基金
     * 3110储蓄
     5110理财
     */
    public String acctFlag;
    /**
     * 是否展示操作员信息开关 0关闭，1开启
     */
    public String groupFlag;
    public String isCLStaff;
    /**
     * 上送登录报文，查询是否存在智能风控信息，0-说明没有弹框，1-说明弹框出来
     */
    public String pauseType;

    /**
     * Element type of cardList. It shares its field names with DebitCardListBean, so copying
     * between the two can go field by field, but they are unrelated types and neither casts to the
     * other.
     */
    public static class CardListBean {
        /**
         * pltFormatId	转账金额限制标识
         <p>
         &lt;=5   5万
         &lt;=50  50万
         &lt;=100 100万
         &lt;=500 500万
         pltProdLevl1	第一类产品账户
         0-我行账户，1-他行账户
         pltProdLevl2	第二类产品账户
         0-我行账户，1-他行账户
         pltProdLevl3	第三类产品账户
         0-我行账户，1-他行账户
         */

        public String cardType;
        public String recAccountType;
        public String issInsName;
        /**
         * The is-prefixed flags are Strings rather than booleans, so a test compares text, and a
         * missing flag is null, which matches neither documented value.
         */
        public String isNew;
        public String payCardType;
        public String consumeFlag;
        /**
         * 手机号码
         */
        public String mobileNo;
        /**
         * 账号别名
         */
        public String alias;
        public String subAccountNo;
        public String issInsName2;
        /**
         * encryptCard, encryptCard_mask and encryptCard_sequence are separate fields; nothing here
         * derives one from another, so each is set from its own key, and the same holds for the
         * accountNo and newYHTAccNo groups.
         */
        public String encryptCard_mask;
        public String flag;
        public String isOpenPay;
        public String currencyType;
        /**
         * 账号别名
         */
        public String accountAlias;
        public String encryptCard;
        public String locationNo;
        public String obsToken;

        /**
         * The limits in the note above cardType are bands, but this field is text, so a band check
         * first parses it; parsed as 30 it falls in the <=50 band, not <=5.
         */
        public String pltFormatId;
        /**
         * The three pltProdLevl fields are independent, one per product class, each holding "0" or
         * "1" as the note above cardType lists.
         */
        public String pltProdLevl1;
        public String pltProdLevl2;
        public String pltProdLevl3;

        public String isOnlinePay;
        public String specialCardFlag;
        public String currencyName;
        public String accountType;
        /**
         * 快捷标识符 ，0 非快捷，1 快捷
         */
        public String oaPhonePay;
        public String accountName;
        public String newYHTAccNo_sequence;
        public String issInsCode;
        public String dispose_org;
        public String masterAttachedCardFlag;
        /**
         * 特权标识符 ，0 非银行特权 ，1 银行特权
         */
        public String oaPrivilege;
        public String accountAttributeRq;
        public String sourceSys;
        public String newYHTAccNo_mask;
        public String openNode;
        public String cardLever;
        /**
         * 默认扣款账号 1是 ,2否
         */
        public String isDefaultAccNo;
        public String newYHTAccNo;
        public String cardStatus;
        public String encryptCard_sequence;
        public String scanFlag;
        public String creditProDate;
        /**
         * 是否开通该卡基金理财业务 1开通 0未开通
         */
        public String isFund;
        public String accountNo;
        public String financialFlag;
        public String isScan;
        public String donateCode;
        public String accountNo_mask;
        public String openBranch;
        public String accountNo_sequence;

    }

    /**
     * Element type of iAccInfoList. The codes its note lists for payCardType and consumeFlag are
     * matched as strings, so "01" and "1" are different values.
     */
    public static class IAccInfoListBean {
        /**
         * recAccountType	账户类型
         1   借记卡
         2  活期
         BDC  BoCom Debit Card
         pltFormatId	转账金额限制标识
         <p>
         &lt;=5   5万
         &lt;=50  50万
         &lt;=100 100万
         &lt;=500 500万
         pltProdLevl1	第一类产品账户
         0-我行账户，1-他行账户
         pltProdLevl2	第二类产品账户
         0-我行账户，1-他行账户
         pltProdLevl3	第三类产品账户
         0-我行账户，1-他行账户
         pltPayeeType	收款方类型
         1=个人
         0=单位
         pltIsHvp	是否大额行内转账费用免收卡
         0=是
         1=否（从金融接口返回的标识
         为1时，手机银行中直接显示
         扣费）
         payCardType	卡属性
         01为借记卡；
         20为信用卡主卡；
         30为附属卡；
         4A为虚拟账户；
         4B为虚拟卡；
         consumeFlag	卡消费属性
         3为主账户；
         5为子账户；
         */

        public String isOnlinePay;
        public String cardType;
        public String payCardType;
        public String consumeFlag;
        public String mobileNo;
        public String alias;
        public String subAccountNo;
        public String issInsName;
        public String issInsName2;
        public String encryptCard_mask;
        public String encryptCard;
        public String locationNo;
        public String obsToken;
        public String flag;
        public String isNew;
        /**
         * Its documented codes are "1", "2" and "BDC", while DebitCardListBean documents two-digit
         * codes for recAccountType, so a value is read against the bean it came from.
         */
        public String recAccountType;

        public String pltFormatId;
        public String pltProdLevl1;
        public String pltProdLevl2;
        public String pltProdLevl3;

        public String currencyName;
        public String currencyType;
        public String accountType;
        public String accountAlias;
        /**
         * 快捷标识符 ，0 非快捷，1 快捷
         */
        public String oaPhonePay;
        /**
         * 特权标识符 ，0 非银行特权 ，1 银行特权
         */
        public String oaPrivilege;
        public String accountName;
        /**
         * 账户类型: 1. I111 活期账户 2.  I112 账户 3.  I113 账户 4.  I114 账户 5.  I115 账户 6.  I116 账户 7.  I117 账户 8.  I118 账户 9.  I119 账户 10.  信用卡 11.  借记卡' 12.  贷记卡 ' 13.  理财系统账户 'I130' ； 14.  基金资料卡账户 'I140'； 15.基金顶目 'I140'； 16.基金子账户 'I140'；
         */
        public String accountAttributeRq;
        public String issInsCode;
        public String dispose_org;
        public String masterAttachedCardFlag;
        public String specialCardFlag;
        public String sourceSys;
        public String encryptCard_sequence;
        public String newYHTAccNo_mask;
        public String newYHTAccNo_sequence;
        public String openNode;
        public String cardLever;
        /**
         * 默认扣款账号 1是 ,2否
         */
        public String isDefaultAccNo;
        public String newYHTAccNo;
        public String cardStatus;
        public String scanFlag;
        public String creditProDate;
        public String accountNo;
        public String financialFlag;
        public String isFund;
        public String isScan;
        public String donateCode;
        public String isOpenPay;
        public String accountNo_mask;
        public String openBranch;
        public String accountNo_sequence;

    }

    /**
     * Element type of iAccInfoListAll, with a smaller set of account fields and none of the card
     * or plt fields; its first field is spelled localtionNo, so a key named locationNo does not
     * fill it.
     */
    public static class IAccInfoListAllBean {

        /**
         * 本地转账相关信息
         */
        public String localtionNo;
        /**
         * 快捷标识符 ，0 非快捷，1 快捷
         */
        public String oaPhonePay;
        /**
         * 账号别名  核心上送字段
         */
        public String accountAlias;
        /**
         * 账户类型:1026-基金子账户对应的基金账，1，活期
         */
        public String accountType;
        public String accountName;
        /**
         * 特权标识符 ，0 非银行特权 ，1 银行特权
         */
        public String oaPrivilege;
        public String openNode;
        /**
         * 默认扣款账号 1是 ,2否
         */
        public String isDefaultAccNo;
        public String newYHTAccNo;
        public String accountNo_mask;
        public String openBranch;
        public String accountNo_sequence;

        public String currencyName;
        public String currencyType;

        public String isOpenPay;
    }

    /**
     * Element type of creditCardList; masterAttachedCardFlag and payCardType can each mark a main
     * or attached card with their own codes, so each is checked against its own list.
     */
    public static class CreditCardListBean {
        /**
         * issInsCode	信用卡所属银行机构代码
         * issInsName	信用卡所属银行机构名称
         */
        public String issInsCode;
        public String pltProdLevl3;
        public String issInsName;
        public String pltFormatId;
        public String pltProdLevl1;
        public String pltProdLevl2;

        public String obsToken;

        /**
         * 信用卡类别（主卡）
         */
        public String cardType;
        public String payCardType;
        public String consumeFlag;
        public String subAccountNo;
        /**
         * 开户渠道
         */
        public String openNode;
        public String issInsName2;
        public String encryptCard_mask;
        public String encryptCard;
        public String locationNo;
        public String mobileNo;
        public String alias;
        public String flag;
        public String isNew;
        public String recAccountType;

        public String isOpenPay;
        public String isOnlinePay;
        public String specialCardFlag;
        public String currencyName;
        public String currencyType;
        public String accountType;
        /**
         * 快捷标识符 ，0 非快捷，1 快捷
         */
        public String oaPhonePay;

        public String sourceSys;
        public String accountName;
        /**
         * 开户银行机构代码
         */
        public String dispose_org;
        public String newYHTAccNo_mask;
        /**
         * 0,主卡，1，附属卡
         */
        public String masterAttachedCardFlag;
        /**
         * 信用卡卡片等级
         */
        public String cardLever;
        /**
         * 特权标识符 ，0 非银行特权 ，1 银行特权
         */
        public String oaPrivilege;
        /**
         * 账户类型  10=信用卡
         */
        public String accountAttributeRq;
        /**
         * 默认扣款账号 1是 ,2否
         */
        public String isDefaultAccNo;
        public String newYHTAccNo;

        public String cardStatus;
        public String encryptCard_sequence;
        public String creditProDate;
        public String scanFlag;
        /**
         * 是否开通该卡基金理财业务 1开通 0未开通
         */
        public String isFund;
        public String accountNo;
        public String isScan;
        public String financialFlag;
        public String donateCode;
        public String accountNo_mask;
        public String newYHTAccNo_sequence;
        public String accountAlias;
        public String openBranch;
        public String accountNo_sequence;
    }

    /**
     * Element type of debitCardList. Its flag uses the codes 7 and 8 while recAccountType uses 07
     * and 08, and as strings "7" and "07" are not equal, so the two fields are not compared
     * directly.
     */
    public static class DebitCardListBean {
        /**
         * pltFormatId	转账金额限制标识
         <p>
         &lt;=5   5万
         &lt;=50  50万
         &lt;=100 100万
         &lt;=500 500万
         pltProdLevl1	第一类产品账户
         0-我行账户，1-他行账户
         pltProdLevl2	第二类产品账户
         0-我行账户，1-他行账户
         pltProdLevl3	第三类产品账户
         0-我行账户，1-他行账户
         */

        public String cardType;
        public String payCardType;
        public String consumeFlag;
        /**
         * 手机号码
         */
        public String mobileNo;
        /**
         * 账号别名
         */
        public String alias;
        public String subAccountNo;
        public String issInsName2;
        public String encryptCard_mask;
        /**
         * 记账卡类型  7:卡折   8:记账卡
         */
        public String flag;
        public String isOpenPay;
        public String isOnlinePay;
        /**
         * 账号别名
         */
        public String accountAlias;
        public String encryptCard;
        public String locationNo;
        public String obsToken;

        public String pltFormatId;
        public String pltProdLevl1;
        public String pltProdLevl2;
        public String pltProdLevl3;

        public String currencyName;
        public String accountType;
        /**
         * 快捷标识符 ，0 非快捷，1 快捷
         */
        public String oaPhonePay;
        public String accountName;
        public String newYHTAccNo_sequence;
        public String issInsCode;
        public String dispose_org;
        public String masterAttachedCardFlag;
        /**
         * 特权标识符 ，0 非银行特权 ，1 银行特权
         */
        public String oaPrivilege;
        public String accountAttributeRq;
        public String sourceSys;
        public String newYHTAccNo_mask;
        public String openNode;
        public String cardLever;
        /**
         * 默认扣款账号 1是 ,2否
         */
        public String isDefaultAccNo;
        public String newYHTAccNo;
        public String cardStatus;
        public String encryptCard_sequence;
        public String scanFlag;
        public String creditProDate;
        /**
         * 是否开通该卡基金理财业务 1开通 0未开通
         */
        public String isFund;
        public String accountNo;
        public String isScan;
        public String donateCode;
        public String accountNo_mask;
        public String openBranch;
        public String accountNo_sequence;

        /**
         * recAccountType	账户类型
         01 活期账户
         02定期账户
         03存折账户
         04信用卡账户
         07 卡折
         08 记账卡
         */
        public String recAccountType;

        /**
         * These fields come after recAccountType but belong to the same bean; matching by name
         * does not depend on field order.
         */
        public String issInsName;
        public String isNew;
        public String currencyType;
        public String specialCardFlag;
        public String financialFlag;

    }

}
