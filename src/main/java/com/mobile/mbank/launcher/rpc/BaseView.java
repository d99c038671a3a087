package com.mobile.mbank.launcher.rpc;

import android.support.annotation.StringRes;

/**
 * Contract a view exposes to its presenter, where T is the type of presenter it is bound to.
 */
public interface BaseView<T> {
    /**
     * 设置相关联的Presenter
     * @param presenter
     */
    void setPresenter(T presenter);

    /**
     * 显示进度框
     */
    void showLoading();

    /**
     * 显示提示消息
     * @param msg
     */
    void showError(@StringRes int msg);

    /**
     * 是否有效
     * @return
     */
    boolean isAdded();
}
