/*
 * Routes a click on a template item to its target page, reading a link-type code from the item and
 * opening an H5 page or native module through services looked up by interface name. Both push
 * overloads use the same mapping on different fields: picLinkType, picLink and isLoginNeeded for a
 * child item, jumpType, menuUrl and loginFlag for a product. Code "2" opens an H5 page with "01",
 * "3" with "02", "4" a native module, and any other code does nothing.
 */
package com.mobile.mbank.template.api.common.util;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.common.api.service.NativeModuleHeplerService;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateProductInfo;

public class PushUtil {

    private String floorType;
    private String styleType;
    private TemplateChildInfo childInfo;

    /**
     * 点击跳转
     *
     * @param context
     * @param templateChildInfo
     */
    public static void push(Context context,String floorType,String styleType,TemplateChildInfo templateChildInfo) {
        H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5NebulaHeplerService.class.getName());
    	NativeModuleHeplerService nativeModuleHeplerService = (NativeModuleHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(NativeModuleHeplerService.class.getName());
    	// Switching on a String throws NullPointerException when it is null, so picLinkType must
    	// be set; for codes "2" and "3" isLoginNeeded must also be non-null because equals is
    	// called on it.
    	switch (templateChildInfo.picLinkType) {
            case "2":
                // The login flag is true only for exactly "1"; "01", " 1" or "true" all give
                // false.
                h5NebulaHeplerService.startH5Page(context, "01", templateChildInfo.picLink, templateChildInfo.isLoginNeeded.equals("1") ? true : false);
                break;
            case "3":
                h5NebulaHeplerService.startH5Page(context, "02", templateChildInfo.picLink, templateChildInfo.isLoginNeeded.equals("1") ? true : false);
                break;
            case "4":
            	// The native module is started with false whatever isLoginNeeded holds.
            	nativeModuleHeplerService.startNativeModule(context, templateChildInfo.picLink, false);
                break;
            default:
                break;
        }
    }

    public static void push(Context context,String floorType,String styleType,TemplateProductInfo templateProductInfo){
    	
        H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5NebulaHeplerService.class.getName());
        NativeModuleHeplerService nativeModuleHeplerService = (NativeModuleHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(NativeModuleHeplerService.class.getName());
        // Same mapping as the child-item overload; jumpType must be non-null, and loginFlag too
        // for codes "2" and "3".
        switch (templateProductInfo.jumpType) {
            case "2":
                // loginFlag follows the same rule: only "1" passes true.
                h5NebulaHeplerService.startH5Page(context, "01", templateProductInfo.menuUrl, templateProductInfo.loginFlag.equals("1") ? true : false);
                break;
            case "3":
                h5NebulaHeplerService.startH5Page(context, "02", templateProductInfo.menuUrl, templateProductInfo.loginFlag.equals("1") ? true : false);
                break;
            case "4":
                nativeModuleHeplerService.startNativeModule(context,templateProductInfo.menuUrl,false);
                break;
                default:
                    break;
        }
    }

}
