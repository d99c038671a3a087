/*
 * Declares an abstract external service for H5 pages. It has one init call, calls that start a
 * local or online H5 app from a Bundle or URL, and calls that register, unregister or configure
 * plugins for the H5 pages. Most actions come as pairs: a single-item form and a list form, or a
 * plain form and one that also takes an H5Plugin list. An implementation has to keep each pair
 * consistent.
 */
package com.mobile.mbank.common.api.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;

import java.util.List;

/**
 * H5外部调用，可以用来初始化H5 Nebula Framework,并操作H5的各种服务启动
 */

public abstract class H5BusinessService extends ExternalService {

    /**
     * 初始化H5在线包相关Service
     *
     */
    public abstract void initH5Service();

    /**
     * 启动本地的H5BusinessActivity
     */
    public abstract void startH5BusinessApp(Bundle bundle);

    public abstract void startH5BusinessApp(Bundle bundle , List<H5Plugin> plugins);

    /**
     * 启动在线H5应用，Protocol为http开头的链接
     */
    public abstract void startH5Online(Bundle bundle);
    public abstract void startH5Online(Bundle bundle,List<H5Plugin> plugins);

    /**
     * URL-only form of startH5Online, taking neither a Bundle nor plugins.
     */
    public abstract void startH5Online(String url);

    /**
     * 添加需要注册到各个H5Page的H5Plugin
     */
    public abstract void register(List<H5Plugin> plugins);
    public abstract void register(H5Plugin plugin);

    /**
     * 取消注册到各个H5Page的H5Plugin
     */
    public abstract void unregister(List<H5Plugin> plugins);
    public abstract void unregister(H5Plugin plugin);

    /**
     * 添加Plugin的配置
     */
    public abstract void addPluginConfig(H5PluginConfig config);
    public abstract void addH5PluginConfigList(List<H5PluginConfig> h5PluginConfigs);
}
