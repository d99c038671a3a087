/*
 * Starts DownloadAdService from the given activity. The method is deprecated and gives the view no
 * callback, so nothing comes back through this presenter.
 */
package com.mobile.mbank.launcher.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.service.DownloadAdService;
import com.mobile.mbank.launcher.view.IWelcomeView;

/**
 * 欢迎页 Presenter（欢迎页加载Ad）
 * 
 */
public class WelcomePresenter extends BasePresenter<IWelcomeView> {

    /**
     * 获取欢迎页幻灯数据
     */
    @Deprecated
    public void getADData(Activity activity) {
        Log.i("testAd", "start DownloadAdService...");
        Intent intent = new Intent(activity, DownloadAdService.class);
        activity.startService(intent);
    }
}
