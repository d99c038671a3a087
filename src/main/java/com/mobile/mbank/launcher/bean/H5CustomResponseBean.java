package com.mobile.mbank.launcher.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * 自定义H5接口返回对象
 */
public class H5CustomResponseBean {

    /**
     * These field names are also the JSON keys written by revert2JsonObj; renaming a field does
     * not rename its key.
     */
    public String              result;
    public String              errorCode;
    public String              errorMsg;
    public Object              data;
    public String              base64CertInfo;

    public H5CustomResponseBean() {
    }

    /**
     * 构造函数
     * 
     * @param result 执行结果：0成功1失败
     * @param errorCode 错误代码
     * @param errorMsg 错误消息
     */
    public H5CustomResponseBean(String result, String errorCode, String errorMsg) {
        this.result = result;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * 构造函数
     * 
     * @param errorCode 错误代码
     * @param errorMsg 错误消息
     */
    public H5CustomResponseBean(String errorCode, String errorMsg) {
        // This constructor and the one taking obj leave result null; set it yourself if the page
        // reads it.
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * 构造函数
     * 
     * @param errorCode 错误代码
     * @param errorMsg 错误消息
     * @param obj 数据
     */
    public H5CustomResponseBean(String errorCode, String errorMsg, Object obj) {
        // Three String arguments pick the (result, errorCode, errorMsg) constructor, not this one,
        // so a String payload must be passed as Object.
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.data = obj;
    }

    /**
     * 构造函数
     * 
     * @param result 执行结果：0成功1失败
     * @param errorCode 错误代码
     * @param errorMsg 错误消息
     * @param obj 数据
     * @param base64CertInfo 证书信息
     */
    public H5CustomResponseBean(String result, String errorCode, String errorMsg, Object obj,
                                String base64CertInfo) {
        this.result = result;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.data = obj;
        this.base64CertInfo = base64CertInfo;
    }

    /**
     * 将对象转成JSONObject对象
     * 
     * @return 包含全部字段的JSONObject
     */
    public JSONObject revert2JsonObj() {
        // Every key is always put, even when its field is null, so the object always carries all
        // five keys.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("result", result);
        jsonObject.put("errorCode", errorCode);
        jsonObject.put("errorMsg", errorMsg);
        jsonObject.put("data", data);
        jsonObject.put("base64CertInfo", base64CertInfo);
        return jsonObject;
    }

}
