/*
 * Response bean for the area code lookup: transaction header fields such as return code, trade
 * date and time, plus the list of area entries.
 */
package com.mobile.mbank.launcher.h5nebula.mvp;

import com.mobile.mbank.base.model.BaseResponseBean;

import java.util.List;

public class Mp5464ResultBean extends BaseResponseBean<Mp5464ResultBean> {


    /**
     * 交易代码
     */
    public String tranCode;

    /**
     * 渠道
     */
    public String chn;

    /**
     * 机构流水号
     */
    public String seqno;

    /**
     * 返回信息
     */
    public String RetReason;

    /**
     * 返回码
     */
    public String RetCode;

    /**
     *当前交易日期
     */
    public String sysDate;

    /**
     * 当前交易时间
     */
    public String sysTime;

    /**
     * The province or city entries returned by the lookup; SelectAreaPresenter passes this list to
     * the view as it is.
     */
    public List<AreaCodeBean> BODY_EAreaCode_ARRAY;

    public static class AreaCodeBean {
        //省市编码
        public String ItemNo;
        //省市名称
        public String ItemName;

        /**
         * Starts false; it holds selection state and is not one of the coded area fields.
         */
        public boolean isCheck = false;
    }
}
