/*
 * Response model for branch queue data: branchBusinessList holds one entry per business type with
 * its waiting count and service time as text.
 */
package com.mobile.mbank.launcher.reservation.model;

import com.mobile.mbank.base.model.BaseResponseBean;

import java.util.List;

/**
 * 类 名 称: </br>
 * 功 能 描 述: 排队信息model</br>
 */

public class LineNumber extends BaseResponseBean<LineNumber> {

    public String mp_gateway_transId_Field;

    public List<BranchBusinessListBean> branchBusinessList;

    public static class BranchBusinessListBean {
        public String businessName;
        public String bussiCode;
        public String functionType;
        public String BusinName;
        /**
         * ReservationPresenter parses this as an int and counts entries that fail to parse as
         * zero.
         */
        public String proWaitNo;
        public String proServiceTime;

    }
}
