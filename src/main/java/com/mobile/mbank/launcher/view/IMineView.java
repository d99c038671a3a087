/*
 * Callbacks for the "mine" screen covering user logo bytes, profile setup, logout results, default
 * search words, wealth display by login state, VIP points and to-do events.
 */
package com.mobile.mbank.launcher.view;

import com.mobile.mbank.base.view.IBaseView;

public interface IMineView extends IBaseView{
    void userLogoResultBitmap(byte[] bytes);

    void initMineInfo();

    void onLogoutSuccess(Object response);

    void onLogoutFail(Object error);

    void onLogout();

    void onWEB020014Failed();

    void onSearchDefaultWords(String defaultWords);

    void setMyWealth(boolean isLogin);

    void setIntegralVip(Object vip);

    void setTodoEventView();

    void safeLogoutFail();

    void loadUserLogo(byte[] bytes);
}
