/*
 * Records user actions with the platform's behavior logger, each logged under the name "event" and
 * identified by a seed id. The class is declared as a singleton bean, and the public strings are
 * the seed ids callers pass in.
 */
package com.mobile.mbank.base.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Map;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class BehavorUtil {
    /**
     * Seed ids for addEvent and searchEvent; each value is the id that appears in the logged
     * record.
     */
    public static String HOME_ERFRESH = "home_refresh";//刷新
    public static String SECOND_FLOOR_AD = "second_floor_ad";//二楼广告显示
    public static String SECOND_FLOOR_AD_CLICK = "second_floor_ad_click";//二楼广告点击进入详情页
    public static String SEARCH_TEXT = "search_text";//搜索文字
    public static String SCAN_CLICK = "scan_click";//扫一扫
    public static String MSG_CLICK = "home_msg_click";//首页消息
    public static String GO_LOGIN = "go_login";//去登录
    public static String MINE_ASSETS = "mine_assets";//我的资产
    public static String MINE_DEBTS = "mine_debts";//我的债务
    public static String MINE_TODO = "mine_todo";//我的待办
    public static String MINE_BANK_CARDS = "mine_bank_cards";//我的银行卡
    public static String MINE_COUPON = "mine_coupon";//我的优惠券
    public static String OPEN_ACCOUNT = "open_account";//开通账户
    public static String PWD_SETTING = "pwd_setting";//去设置密码
    public static String PAY_SETTING = "pay_setting";//支付设置
    public static String SECURITY_SETTING = "security_setting";//安全设置
    public static String CLIENT_SERVICE = "client_service";//联系客服
    public static String LOGOUT = "logout";//退出登录
    public static String CHANGE_AVATAR = "change_avatar";//切换头像
    public static String MINE_SEARCH = "mine_search";//我的搜索框
    public static String LB_TOUTIAO_CLICK = "lb_toutiao_click";//理财头条-点击
    public static String LB_TUAN_CLICK = "lb_tuan_click";
    public static String HOME_BANNER_CLICK = "home_banner_click";//金币、触底广告点击
    public static String LIFE_BANNER_CLICK = "life_banner_click";//头部轮播图广告点击
    public static String LOGIN_SUCCESS = "login_success";//登录成功

    public void addEvent(String seedId) {
        // A fresh Behavor per call, so no parameters carry over between events.
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
    public void searchEvent(String seedId, String info) {
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        // The search text goes in as the "keyword" ext param next to the seed id.
        behavor.addExtParam("keyword",info);
        LoggerFactory.getBehavorLogger().event("event",behavor);
    }
    public void addEvent(String seedId, Map<String,String> map) {
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        // Each map entry becomes one ext param; a null or empty map logs the event with no params.
        if (map != null) {
            for(Map.Entry<String,String> entry:map.entrySet()){
                behavor.addExtParam(entry.getKey(),entry.getValue());
            }
        }
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
