/*
 * Loads per-page display settings and caches them as an AppsParamBean in AppCache, where
 * H5ServiceManager.openApp reads them to set title bar options. The remote "pageInfo" config is
 * used when available, with the bundled pageInfo.json asset as fallback.
 */
package com.mobile.mbank.h5service.pipeline;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.utils.FileUtil;
import com.mobile.mbank.h5service.bean.AppsParamBean;

import org.apache.commons.lang3.StringEscapeUtils;

public class AppsParamPipeline implements Runnable {
    @Override
    public void run() {
        String pageInfoStr = "";
        ConfigService service = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        if (service != null) {
            pageInfoStr = service.getConfig("pageInfo");
        }

        // Covers both a missing ConfigService and an empty config value.
        if (TextUtils.isEmpty(pageInfoStr)) {
            pageInfoStr = FileUtil.getStringFromAssets("pageInfo.json", LauncherApplicationAgent.getInstance().getApplicationContext());
        }

        AppsParamBean appsParamBean = null;
        try {
            // HTML entities are unescaped before parsing; if parsing throws, the stack trace is
            // printed and any previously cached bean stays in place.
            appsParamBean = JSON.parseObject(StringEscapeUtils.unescapeHtml4(pageInfoStr), AppsParamBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(appsParamBean != null) {
            AppCache.getInstance().putObject(AppsParamBean.class, appsParamBean);
        }
    }
}
