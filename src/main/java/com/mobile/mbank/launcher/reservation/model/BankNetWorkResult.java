package com.mobile.mbank.launcher.reservation.model;

import com.mobile.mbank.base.model.BaseResponseBean;

import java.util.List;

/**
 * 类 名 称: </br>
 * 功 能 描 述: 网点结果Model</br>
 */

public class BankNetWorkResult extends BaseResponseBean<BankNetWorkResult> {

    /**
     * ReservationPresenter reads this list through result.body, not from the outer response.
     */
    public List<BankNetWork> cgbMarkList;

}
