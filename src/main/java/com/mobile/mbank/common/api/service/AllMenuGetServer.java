/*
 * Declares an abstract external service with two ways to get the menu list: one returns
 * AppMenuBean items directly, the other delivers them through a listener.
 */
package com.mobile.mbank.common.api.service;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.mobile.mbank.common.api.Listener.AllMenuGetListener;
import com.mobile.mbank.common.api.model.AppMenuBean;

import java.util.List;

/**
 * 用于获取配置页面各个模块使用的菜单
 */

public abstract class AllMenuGetServer extends ExternalService {

    public abstract List<AppMenuBean> gerAllMenuList();

    public abstract void gerAllMenuList(AllMenuGetListener listener);
}
