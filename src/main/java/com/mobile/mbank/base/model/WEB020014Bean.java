/*
 * Carries the result of an account balance query: a request id, an error code and message,
 * per-account rows for three account kinds, per-currency totals for those kinds and for other
 * banks, and AccountSignBean rows. It does no work of its own. Every field is public, and outside
 * AccountSignBean each also has a getter and setter that read or write that same field, so direct
 * access and accessors always agree. Every value is a String or a List and stays null until
 * something sets it. The nested types are static, so they can be built without an outer instance.
 */
package com.mobile.mbank.base.model;

import java.util.List;

/**
 * 账户余额查询实体类
 */

public class WEB020014Bean  {

    /**
     * The three header strings are stored exactly as given. No method here reads errorCode or
     * errorMsg, so deciding whether the lists below mean anything after a failed query is up to
     * the caller.
     */
    public String reqId;
    public String errorCode;
    public String errorMsg;

    /**
     * 活期账户列表
     */
    public List<CurrentAccountBalanceListBean> currentAccountBalanceList;

    /**
     * 定期账户列表
     */
    public List<FixedAccountBalanceListBean> fixedAccountBalanceList;

    /**
     * 结构性存款账户列表
     */
    public List<NotifyAccountBalanceListBean> notifyAccountBalanceList;

    /**
     * 活期账户总金额
     */
    public List<CurrentAccountBalanceAmountBean> currentAccountBalanceAmount;

    /**
     * 定期账户总金额
     */
    public List<FixedAccountBalanceAmountBean> fixedAccountBalanceAmount;

    /**
     * 结构性存款账户总金额
     */
    public List<NotifyAccountBalanceAmountBean> notifyAccountBalanceAmount;
    /**
     * Per-currency totals for accounts at other banks, using the same crcycd and amount pair as
     * the three total lists above. Unlike those, its element type name has no Bean suffix.
     */
    public List<OtherBankAccountBalanceAmount> otherBankAccountBalanceAmount;
    /**
     * Rows of AccountSignBean, the only nested type without accessors, so its values can be read
     * and written only through its public fields.
     */
    public List<AccountSignBean> accountSignList1;

    /**
     * Each accessor is a bare field read or write with no checks or conversion. A null passed to a
     * setter is kept, and the matching getter later returns null.
     */
    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the List object held in the field itself, not a copy, so adding to or clearing the
     * returned list changes what this bean holds. The same is true of every list getter below.
     */
    public List<CurrentAccountBalanceListBean> getCurrentAccountBalanceList() {
        return currentAccountBalanceList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through this bean. Passing null clears the field.
     */
    public void setCurrentAccountBalanceList(List<CurrentAccountBalanceListBean> currentAccountBalanceList) {
        this.currentAccountBalanceList = currentAccountBalanceList;
    }

    public List<FixedAccountBalanceListBean> getFixedAccountBalanceList() {
        return fixedAccountBalanceList;
    }

    public void setFixedAccountBalanceList(List<FixedAccountBalanceListBean> fixedAccountBalanceList) {
        this.fixedAccountBalanceList = fixedAccountBalanceList;
    }

    public List<NotifyAccountBalanceListBean> getNotifyAccountBalanceList() {
        return notifyAccountBalanceList;
    }

    public void setNotifyAccountBalanceList(List<NotifyAccountBalanceListBean> notifyAccountBalanceList) {
        this.notifyAccountBalanceList = notifyAccountBalanceList;
    }

    public List<CurrentAccountBalanceAmountBean> getCurrentAccountBalanceAmount() {
        return currentAccountBalanceAmount;
    }

    public void setCurrentAccountBalanceAmount(List<CurrentAccountBalanceAmountBean> currentAccountBalanceAmount) {
        this.currentAccountBalanceAmount = currentAccountBalanceAmount;
    }

    public List<FixedAccountBalanceAmountBean> getFixedAccountBalanceAmount() {
        return fixedAccountBalanceAmount;
    }

    public void setFixedAccountBalanceAmount(List<FixedAccountBalanceAmountBean> fixedAccountBalanceAmount) {
        this.fixedAccountBalanceAmount = fixedAccountBalanceAmount;
    }

    public List<NotifyAccountBalanceAmountBean> getNotifyAccountBalanceAmount() {
        return notifyAccountBalanceAmount;
    }

    public void setNotifyAccountBalanceAmount(List<NotifyAccountBalanceAmountBean> notifyAccountBalanceAmount) {
        this.notifyAccountBalanceAmount = notifyAccountBalanceAmount;
    }

    public List<OtherBankAccountBalanceAmount> getOtherBankAccountBalanceAmount() {
        return otherBankAccountBalanceAmount;
    }

    public void setOtherBankAccountBalanceAmount(List<OtherBankAccountBalanceAmount> otherBankAccountBalanceAmount) {
        this.otherBankAccountBalanceAmount = otherBankAccountBalanceAmount;
    }

    public List<AccountSignBean> getAccountSignList1() {
        return accountSignList1;
    }

    public void setAccountSignList1(List<AccountSignBean> accountSignList1) {
        this.accountSignList1 = accountSignList1;
    }

    /**
     * 查询活期
     */
    public static class CurrentAccountBalanceListBean {

        /**
         * Balances and amounts here are text, for example onlnbl "1000.00". No field is parsed, so
         * summing, comparing or formatting them needs a numeric conversion by the caller. A plain
         * string comparison orders "900" after "1000", because it compares characters rather than
         * values.
         */
        public String acctno;//账号
        public String acctna;//户名
        public String accountAlias;// 别名
        public String crcycd;// 货币代码
        public String onlnbl;//当前余额
        public String avblam;//可用余额
        public String acctbr;//账户分行
        public String frozam; //止付额
        /**
         * Type and status codes such as spectp, acctst, suspst and sleptg are plain strings with
         * no constants or range checks in this class, so any value, including null, is accepted
         * and returned unchanged.
         */
        public String spectp;    //特殊类型,2为预约销户账号
        public String acctst;//正式账户状态，包括冻结，解冻，未生效等
        public String suspst; //账户暂停状态。是否允许交易哦
        public String sleptg;//休眠态标识
        public String fnpdna;//账户说明二
        /**
         * accountKind appears only in this row type. The fixed and structured-deposit rows lack it
         * but add term, rate, date, rollover and queryChannel fields.
         */
        public String accountKind;//账户分类

        public String getAcctno() {
            return acctno;
        }

        public void setAcctno(String acctno) {
            this.acctno = acctno;
        }

        public String getAcctna() {
            return acctna;
        }

        public void setAcctna(String acctna) {
            this.acctna = acctna;
        }

        public String getAccountAlias() {
            return accountAlias;
        }

        public void setAccountAlias(String accountAlias) {
            this.accountAlias = accountAlias;
        }

        public String getCrcycd() {
            return crcycd;
        }

        public void setCrcycd(String crcycd) {
            this.crcycd = crcycd;
        }

        public String getOnlnbl() {
            return onlnbl;
        }

        public void setOnlnbl(String onlnbl) {
            this.onlnbl = onlnbl;
        }

        public String getAvblam() {
            return avblam;
        }

        public void setAvblam(String avblam) {
            this.avblam = avblam;
        }

        public String getAcctbr() {
            return acctbr;
        }

        public void setAcctbr(String acctbr) {
            this.acctbr = acctbr;
        }

        public String getFrozam() {
            return frozam;
        }

        public void setFrozam(String frozam) {
            this.frozam = frozam;
        }

        public String getSpectp() {
            return spectp;
        }

        public void setSpectp(String spectp) {
            this.spectp = spectp;
        }

        public String getAcctst() {
            return acctst;
        }

        public void setAcctst(String acctst) {
            this.acctst = acctst;
        }

        public String getSuspst() {
            return suspst;
        }

        public void setSuspst(String suspst) {
            this.suspst = suspst;
        }

        public String getSleptg() {
            return sleptg;
        }

        public void setSleptg(String sleptg) {
            this.sleptg = sleptg;
        }

        public String getFnpdna() {
            return fnpdna;
        }

        public void setFnpdna(String fnpdna) {
            this.fnpdna = fnpdna;
        }

        public String getAccountKind() {
            return accountKind;
        }

        public void setAccountKind(String accountKind) {
            this.accountKind = accountKind;
        }
    }

    /**
     * 定期
     */
    public static class FixedAccountBalanceListBean {

        /**
         * Holds every field of the current-account row except accountKind, plus rate, term, start
         * and maturity dates, a rollover flag and date, and queryChannel. It shares no supertype
         * with the other row classes, so code that handles all three kinds must deal with each
         * type separately.
         */
        public String acctno;

        public String acctna;

        public String accountAlias;// 别名

        public String crcycd;// 货币代码

        public String onlnbl;//当前余额

        public String avblam;//可用余额

        public String acctbr;//账户分行

        public String frozam; //止付额

        /**
         * Rate, term and dates are kept as unparsed strings with no enforced format. Any date
         * arithmetic, such as the days left until matudt, needs the caller to parse bgindt and
         * matudt first.
         */
        public String instrt;   //利率

        public String termcd;  //存期

        public String bgindt;  //起始日

        public String matudt; //到期日

        public String spectp;//特殊类型,2为预约销户账号

        public String acctst;//正式账户状态，包括冻结，解冻，未生效等

        public String suspst; //账户暂停状态。是否允许交易哦
        public String sleptg;//休眠态标识

        public String fnpdna;//支付手段名称

        public String servtp;// 自动转存标识

        public String autdtg;// 上次自动转存日
        /**
         * queryChannel has no description. It exists in this row and in the structured-deposit
         * row, but not in the current-account row.
         */
        public String queryChannel;

        public String getAcctno() {
            return acctno;
        }

        public void setAcctno(String acctno) {
            this.acctno = acctno;
        }

        public String getAcctna() {
            return acctna;
        }

        public void setAcctna(String acctna) {
            this.acctna = acctna;
        }

        public String getAccountAlias() {
            return accountAlias;
        }

        public void setAccountAlias(String accountAlias) {
            this.accountAlias = accountAlias;
        }

        public String getCrcycd() {
            return crcycd;
        }

        public void setCrcycd(String crcycd) {
            this.crcycd = crcycd;
        }

        public String getOnlnbl() {
            return onlnbl;
        }

        public void setOnlnbl(String onlnbl) {
            this.onlnbl = onlnbl;
        }

        public String getAvblam() {
            return avblam;
        }

        public void setAvblam(String avblam) {
            this.avblam = avblam;
        }

        public String getAcctbr() {
            return acctbr;
        }

        public void setAcctbr(String acctbr) {
            this.acctbr = acctbr;
        }

        public String getFrozam() {
            return frozam;
        }

        public void setFrozam(String frozam) {
            this.frozam = frozam;
        }

        public String getSpectp() {
            return spectp;
        }

        public void setSpectp(String spectp) {
            this.spectp = spectp;
        }

        public String getAcctst() {
            return acctst;
        }

        public void setAcctst(String acctst) {
            this.acctst = acctst;
        }

        public String getSuspst() {
            return suspst;
        }

        public void setSuspst(String suspst) {
            this.suspst = suspst;
        }

        public String getSleptg() {
            return sleptg;
        }

        public void setSleptg(String sleptg) {
            this.sleptg = sleptg;
        }

        public String getFnpdna() {
            return fnpdna;
        }

        public void setFnpdna(String fnpdna) {
            this.fnpdna = fnpdna;
        }

        public String getInstrt() {
            return instrt;
        }

        public void setInstrt(String instrt) {
            this.instrt = instrt;
        }

        public String getTermcd() {
            return termcd;
        }

        public void setTermcd(String termcd) {
            this.termcd = termcd;
        }

        public String getBgindt() {
            return bgindt;
        }

        public void setBgindt(String bgindt) {
            this.bgindt = bgindt;
        }

        public String getMatudt() {
            return matudt;
        }

        public void setMatudt(String matudt) {
            this.matudt = matudt;
        }

        public String getServtp() {
            return servtp;
        }

        public void setServtp(String servtp) {
            this.servtp = servtp;
        }

        public String getAutdtg() {
            return autdtg;
        }

        public void setAutdtg(String autdtg) {
            this.autdtg = autdtg;
        }

        public String getQueryChannel() {
            return queryChannel;
        }

        public void setQueryChannel(String queryChannel) {
            this.queryChannel = queryChannel;
        }
    }

    /**
     * 结构性
     */
    public static class NotifyAccountBalanceListBean {

        /**
         * Has exactly the same twenty field names as FixedAccountBalanceListBean, declared in a
         * different order, yet the two types are unrelated. Moving a row from one list to the
         * other means copying it field by field.
         */
        public String acctno;//账号
        public String acctna;//户名
        public String accountAlias;// 别名
        public String crcycd;// 货币代码
        public String onlnbl;//当前余额
        public String avblam;//可用余额
        public String acctbr;//账户分行
        public String frozam; //止付额
        public String spectp;    //特殊类型,2为预约销户账号
        public String acctst;//正式账户状态，包括冻结，解冻，未生效等
        public String suspst; //账户暂停状态。是否允许交易哦
        public String sleptg;//休眠态标识
        public String fnpdna;//账户说明二

        /**
         * These term, date, rollover and rate fields mirror those of the fixed-deposit row and are
         * likewise unparsed strings.
         */
        public String termcd;// 存期
        public String bgindt;// 起始日
        public String matudt;// 到期日
        public String servtp;// 自动转存标识
        public String autdtg;// 上次自动转存日
        public String instrt;// 利率
        public String queryChannel;


        public String getAcctno() {
            return acctno;
        }

        public void setAcctno(String acctno) {
            this.acctno = acctno;
        }

        public String getAcctna() {
            return acctna;
        }

        public void setAcctna(String acctna) {
            this.acctna = acctna;
        }

        public String getAccountAlias() {
            return accountAlias;
        }

        public void setAccountAlias(String accountAlias) {
            this.accountAlias = accountAlias;
        }

        public String getCrcycd() {
            return crcycd;
        }

        public void setCrcycd(String crcycd) {
            this.crcycd = crcycd;
        }

        public String getOnlnbl() {
            return onlnbl;
        }

        public void setOnlnbl(String onlnbl) {
            this.onlnbl = onlnbl;
        }

        public String getAvblam() {
            return avblam;
        }

        public void setAvblam(String avblam) {
            this.avblam = avblam;
        }

        public String getAcctbr() {
            return acctbr;
        }

        public void setAcctbr(String acctbr) {
            this.acctbr = acctbr;
        }

        public String getFrozam() {
            return frozam;
        }

        public void setFrozam(String frozam) {
            this.frozam = frozam;
        }

        public String getSpectp() {
            return spectp;
        }

        public void setSpectp(String spectp) {
            this.spectp = spectp;
        }

        public String getAcctst() {
            return acctst;
        }

        public void setAcctst(String acctst) {
            this.acctst = acctst;
        }

        public String getSuspst() {
            return suspst;
        }

        public void setSuspst(String suspst) {
            this.suspst = suspst;
        }

        public String getSleptg() {
            return sleptg;
        }

        public void setSleptg(String sleptg) {
            this.sleptg = sleptg;
        }

        public String getFnpdna() {
            return fnpdna;
        }

        public void setFnpdna(String fnpdna) {
            this.fnpdna = fnpdna;
        }

        public String getInstrt() {
            return instrt;
        }

        public void setInstrt(String instrt) {
            this.instrt = instrt;
        }

        public String getTermcd() {
            return termcd;
        }

        public void setTermcd(String termcd) {
            this.termcd = termcd;
        }

        public String getBgindt() {
            return bgindt;
        }

        public void setBgindt(String bgindt) {
            this.bgindt = bgindt;
        }

        public String getMatudt() {
            return matudt;
        }

        public void setMatudt(String matudt) {
            this.matudt = matudt;
        }

        public String getServtp() {
            return servtp;
        }

        public void setServtp(String servtp) {
            this.servtp = servtp;
        }

        public String getAutdtg() {
            return autdtg;
        }

        public void setAutdtg(String autdtg) {
            this.autdtg = autdtg;
        }

        public String getQueryChannel() {
            return queryChannel;
        }

        public void setQueryChannel(String queryChannel) {
            this.queryChannel = queryChannel;
        }
    }

    /**
     * 活期总金额
     */
    public static class CurrentAccountBalanceAmountBean {

        /**
         * One currency's total: crcycd names the currency and amount holds the total as text.
         * Nothing here keeps crcycd unique within the list, so two entries with the same currency
         * would both be kept.
         */
        public String crcycd;
        public String amount;

        public String getCrcycd() {
            return crcycd;
        }

        public void setCrcycd(String crcycd) {
            this.crcycd = crcycd;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * 定期总金额
     */
    public static class FixedAccountBalanceAmountBean {

        /**
         * Same two-field shape as the current-account total. The four total classes are distinct
         * types, so a list of one cannot be assigned to a field typed for another.
         */
        public String crcycd;
        public String amount;

        public String getCrcycd() {
            return crcycd;
        }

        public void setCrcycd(String crcycd) {
            this.crcycd = crcycd;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * 结构性存款账户总金额
     */
    public static class NotifyAccountBalanceAmountBean {

        /**
         * Totals for the structured-deposit rows, again keyed only by the crcycd string, with no
         * check that it matches the crcycd values in the row list.
         */
        public String crcycd;
        public String amount;

        public String getCrcycd() {
            return crcycd;
        }

        public void setCrcycd(String crcycd) {
            this.crcycd = crcycd;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * 非本地行账户总余额
     */
    public static class OtherBankAccountBalanceAmount {

        /**
         * Unlike the other three totals, this one has no matching per-account row list in the
         * outer class.
         */
        public String crcycd;
        public String amount;

        public String getCrcycd() {
            return crcycd;
        }

        public void setCrcycd(String crcycd) {
            this.crcycd = crcycd;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * Has public fields only, with no getters or setters, and the default constructor leaves every
     * field null. otherBalance and lastQueryTime are strings with no format enforced.
     */
    public static class AccountSignBean {

        /**
         * accountNumber and externalAccNumber are separate fields, and nothing here links them or
         * checks one against the other.
         */
        public String accountNumber;
        public String id;
        public String externalAccAlias;
        public String externalAccName;
        public String externalAccNumber;
        public String externalCurrency;
        public String externalOpenBank;
        public String otherBalance;
        public String lastQueryTime;
        public String protocalNumberQuery;
    }
}
