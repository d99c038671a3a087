package com.mobile.mbank.launcher.bean;

/**
 * Same shape as H5CustomResponseBean, but the payload field is obj and there is no certificate
 * field.
 */
public class H5ResponseBean {

    public String result;
    public String errorCode;
    public String errorMsg;
    public Object obj;

    public H5ResponseBean() {
    }

    /**
     * 构造方法
     * 
     * @param result
     * @param errorCode
     * @param errorMsg
     */
    public H5ResponseBean(String result, String errorCode, String errorMsg) {
        this.result = result;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * 构造方法，错误时
     * 
     * @param errorCode
     * @param errorMsg
     */
    public H5ResponseBean(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * 构造方法
     * 
     * @param errorCode
     * @param errorMsg
     * @param obj
     */
    public H5ResponseBean(String errorCode, String errorMsg, Object obj) {
        // Three String arguments pick the result constructor, not this one; here result stays
        // null.
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.obj = obj;
    }
}
