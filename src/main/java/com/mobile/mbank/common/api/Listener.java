package com.mobile.mbank.common.api;

import com.mobile.mbank.common.api.model.AppMenuBean;

import java.util.List;

/**
 * Callback types of the common services.
 */
public class Listener {

    /**
     * Receives the menu list of AllMenuGetServer.gerAllMenuList(listener).
     */
    public interface AllMenuGetListener {
        void onGetAllMenu(List<AppMenuBean> menuList);
    }
}
