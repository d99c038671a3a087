package com.mobile.mbank.launcher.event;

/**
 * 首页主要事件
 */

public enum MainEventEnum {

    /**
     * These values carry no data of their own; details travel in MainEvent's actionCode and
     * actionObject. Add new constants at the end so existing ordinal() values stay unchanged.
     */
    LOGOUT, // 注销
    UPDATE_USER_INFO, // 更新用户信息
    UPDATE_MSG, // 更新消息

    /**
     * 登录后更新APP数据
     */
    LOGIN_UPDATE,
    /**
     * 实名认证模块验证成功通知主页做相应改变的事件
     */
    REAL_NAME_VALIDATION,

    /**
     * 更新我行周边点位城市
     */
    TO_LOCATE,

    /**
     * 登录，密码设置成功后关闭前面界面
     */
    CLOSE_ALL_PAGE,

    AFTER_SET_PASS_LOGIN_EVENT, // 登录成功后发送的事件,用于消息中分发货币基金点事件

    /**
     * 热销产品
     */
    UPDATE_SALING_PRODUCT,
    POST_GC02011, //  协同工作登录
    POST_GC02012, // 协同工作查询购卡
    POST_GC02013, // 协同工作查询贷款
    /**
     * 通知splash 启动手势或者指纹登录界面
     */
    NOTIFY_BOOT_FINGER_GESTURE_SETTING,
    /**
     * 通知logingestureactivity第三方登录
     */
    NOTIFY_THIRD_LOGIN,
    /**
     * 注销成功
     */
    NOTIFY_LOGOUT_SUCCESS,
    /**
     * 登录成功
     */
    NOTIFY_LOGIN_SUCCESS,
    /**
     * 通知indexMainPage2 界面指纹验证
     */
    NOTIFY_FINGERPRINT_VERIFICA,
    /**
     * 通知indexMainPage2 界面手势验证
     */
    NOTIFY_GESTURE_VERIFYCA,

    /**
     * 通知indexMainPage2 界面忘记手势并验证登录密码
     */
    NOTIFY_FINDER_GESTURE_VERIFICA,
    /**
     * 第一次登录的时候，不进行跳转首页
     */
    NOTIFY_FIRST_LOGIN,
    /**
     * 从business跳转到news 通知
     */
    NOTIFY_GO_NEWS,
    /**
     * 手势、指纹登录失败，通知验证界面
     */
    NOTIFY_LOGIN_FAILED

}
