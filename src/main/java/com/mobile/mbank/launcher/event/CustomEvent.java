/*
 * Bundles an int code, normally one of the constants below, with an optional message, object,
 * string-parameter map and push data. The constructors set only the code and the object, so the
 * other fields stay null until their setters are called.
 */
package com.mobile.mbank.launcher.event;

import com.mobile.mbank.launcher.bean.JPushData;

import java.util.HashMap;

public class CustomEvent {

    /**
     * Codes 0 to 4 are general actions (custom, unzip, push, URL loading, response error); codes
     * from 5 upward cover login, gesture password, profile refresh and the loan task flow.
     */
    public static final int AFFAIR_CUSTOM = 0;
    public static final int AFFAIR_UN_ZIP = 1;
    public static final int AFFAIR_JPUSH = 2;
    public static final int AFFIR_LOAD_URL = 3;
    public static final int AFFAIR_RESPONSE_ERROR = 4;


    public static final int LOGIN_SUCCESS = 5;
    public static final int AUTHEN_GUSTURE_SUCCESS = 6;
    public static final int CREATE_GUSTURE_PASSWORD_SUCCESS = 7;
    public static final int CAR_INFO_REQUEST = 8;
    public static final int HOUSE_INFO_REQUEST = 9;
    public static final int CONTACTOR_REQUEST = 10;
    public static final int CAR_INFO_REFRESH = 11;
    public static final int HOUSE_INFO_REFRESH = 12;
    public static final int CONTACTOR_INFO_REFRESH = 13;
    public static final int BANK_CARD_INFO_REFRESH = 14;
    public static final int BANK_CARD_NAME_REFRESH = 15;
    /**
     * Values must stay distinct, because the event carries only this int and two constants sharing
     * a value could not be told apart through getWhat().
     */
    public static final int TASK_ID_CARD_VALIDATION_SUCESS= 16;
    public static final int TASK_ID_CARD_VALIDATION_FAIL = 17;
    /* 协同工作-贷款-已完成实名认证，并在实名认证成功之后的函数中使用的自定义事件的请求标志 <br/>*/
    public static final int TASK_FACE_VALIDATION_SUCCESS = 18;
    /* 协同工作-贷款-未完成实名认证，并在实名认证失败之后的函数中使用的自定义事件的请求标志 <br/>*/
    public static final int TASK_FACE_VALIDATION_FAIL = 19;
    /* 协同工作-贷款-未完成实名认证，并在实名认证失败之后的linkFace返回结果出现错误 <br/>*/
    public static final int TASK_FACE_VALIDATION_FAIL_FOR_LINKFACE_RESPONSE_ERROR = 20;
    /* 协同工作-贷款-未完成实名认证，并在实名认证失败之后的将linkFace返回结果解密出现错误 <br/>*/
    public static final int TASK_FACE_VALIDATION_FAIL_FOR_ID_CARD_INFO_ERROR = 21;
    /* 协同工作-贷款-未完成实名认证，并在实名认证失败中的信息比对未通过 <br/>*/
    public static final int TASK_FACE_VALIDATION_FAIL_FOR_OFFICIAL_COMPARE_ERROR = 22;
    /* 协同工作-贷款-从实名认证界面返回到任务选择界面 <br/>*/
    public static final int TASK_RETURN_REAL_NAME_SUCCESS = 23;
    /* 协同工作-贷款-从实名认证活体检测刷脸界面返回到身份证信息采集界面 <br/>*/
    public static final int TASK_RETURN_ID_CARD__PAGE=24;
    /* 协同工作-贷款-从实名认证身份证扫描界面返回到实名认证相关信息界面 <br/>*/
    public static final int TASK_RETURN_LIVENESS_SCAN_PAGE=25;

    public static final int TASK_CORRECT_REGISTER_PHONE = 26;

    public static final int TASK_KKWZDSQ_SUCCESS = 27;
    public static final int TASK_KKWZDSQ_FAIL = 28;
    public static final int TASK_EVALUATE_VALUE_SUCCESS = 29;
    public static final int TASK_ID_CARD_SUCCESS = 30;
    public static final int TASK_LIVENESS_SUCCESS = 31;
    public static final int TASK_BASIC_INFO_SUCCESS = 32;
    public static final int TASK_STAGINT_INFO_SUCCESS = 33;
    public static final int TASK_HOUSE_INFO_SUCCESS = 34;
    public static final int TASK_LOAN_STEP1_SUCCESS = 35;
    public static final int TASK_LOAN_STEP2_SUCCESS = 36;
    public static final int TASK_OWNER_CREDIT_LOAN_AMOUNT_SUCCESS = 37;
    public static final int TASK_CG_SUCCESS = 38;
    private String msg;
    private Object obj;
    private int what;
    private HashMap<String, String> param;
    private JPushData jPushData;

    /**
     * Leaves what at 0, which equals AFFAIR_CUSTOM, so an event built this way and never given
     * setWhat reads as a custom event.
     */
    public CustomEvent(){

    }
    public CustomEvent(int what){
        this.what = what;
    }

    /**
     * The payload's type is not checked, so whoever reads getObj() must cast it to the type the
     * sender stored.
     */
    public CustomEvent(int what, Object obj)
    {
        this.what =what;
        this.obj =obj;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    /**
     * Returns the stored map itself, so changes the caller makes to it are seen by every other
     * holder of this event; null unless setParam was called.
     */
    public HashMap<String, String> getParam() {
        return param;
    }

    public void setParam(HashMap<String, String> param) {
        this.param = param;
    }

    /**
     * None of the constructors set this, so it is null unless setJPushData was called first.
     */
    public JPushData getJPushData() {
        return jPushData;
    }

    public void setJPushData(JPushData jPushData) {
        this.jPushData = jPushData;
    }
}
