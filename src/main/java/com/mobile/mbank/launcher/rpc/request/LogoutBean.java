package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.CommoResponseHeader;

/**
 * 闪电购登出实体类
 */
public class LogoutBean {


    /**
     * 包头
     * */
    public CommoResponseHeader header;

    /**
     * 包体
     * */
    public LogoutBodyInfo body;

}
