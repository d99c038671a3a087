/*
 * Opens H5 apps and URLs through H5NebulaHeplerService, fetched by interface name from the
 * launcher's micro application context on every call. The first three openAmr overloads build a
 * Bundle with an app id, a url and showProgress set to true before calling startApp; the Bundle
 * overload passes the caller's bundle straight through; openUrl calls startUrl instead. The
 * Context argument is used only by openUrl.
 */
package com.mobile.mbank.template.api.common.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;

public class AmrUtil {

    /**
     * Bundle keys under which the openAmr overloads store the app id, target url and progress
     * flag; a bundle given to openAmr(Context, Bundle) is not rewritten with these keys.
     */
    public static String APP_ID = "appId";
    public static String LONG_URL = "url";
    public static String LONG_SHOW_PROGRESS = "showProgress";

    public static void openAmr(Context mContext, AmrEnum param) {
        
    	H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext().findServiceByInterface(H5NebulaHeplerService.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(APP_ID, param.getId());
        bundle.putString(LONG_URL, param.getUrl());
        bundle.putBoolean(LONG_SHOW_PROGRESS, true);
        h5NebulaHeplerService.startApp(bundle);
    }
    
    /**
     * TextUtils.isEmpty is true for both null and "", so either falls back to the enum's own url;
     * e.g. openAmr(ctx, AmrEnum.CAR, "") opens "/car/bod_car/index.html" under id "20200106",
     * while a non-empty param replaces the url but keeps CAR's id.
     */
    public static void openAmr(Context mContext,AmrEnum amrEnum,String param){
        H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext().findServiceByInterface(H5NebulaHeplerService.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(APP_ID, amrEnum.getId());
        if(TextUtils.isEmpty(param)){
            bundle.putString(LONG_URL, amrEnum.getUrl());
        }else{
            bundle.putString(LONG_URL, param);
        }
        bundle.putBoolean(LONG_SHOW_PROGRESS, true);
        h5NebulaHeplerService.startApp(bundle);
    }
    
    /**
     * Puts the given id and url into the bundle as they are, with no fallback to AmrEnum.
     */
    public static void openAmr(Context mContext, String appMenuId, String url) {
    	H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext().findServiceByInterface(H5NebulaHeplerService.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(APP_ID, appMenuId);
        bundle.putString(LONG_URL, url);
        bundle.putBoolean(LONG_SHOW_PROGRESS, true);
        h5NebulaHeplerService.startApp(bundle);
    }
    
    /**
     * The bundle goes to startApp unchanged, so showProgress is set only if the caller put it
     * there.
     */
    public static void openAmr(Context mContext, Bundle bundle) {
    	H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext().findServiceByInterface(H5NebulaHeplerService.class.getName());
        h5NebulaHeplerService.startApp(bundle);
    }

    /**
     * Hands the url to startUrl together with the context, without going through an app id.
     */
    public static void openUrl(Context mContext, String url) {
    	H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext().findServiceByInterface(H5NebulaHeplerService.class.getName());
    	h5NebulaHeplerService.startUrl(mContext, url);
    }
}
