/*
 * Test screen callbacks that signal an RPC success or failure.
 */
package com.mobile.mbank.launcher.view;

import com.mobile.mbank.base.view.IBaseView;

/**
 * 名称：测试
 */

public interface ITestProView extends IBaseView {

    void onRPCSuccess();

    void onRPCFailed();

}
