/*
 * Checks that ColorUtil.parseColor falls back to its second argument and that PushUtil.push routes
 * by link type. Recording H5 and native-module services are registered in the launcher's
 * microapplication context first, so every push lands in a list or a string. The H5 calls are
 * compared as one ordered list and the native calls as one string.
 */
package com.mobile.mbank.template.api.common.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.common.api.service.NativeModuleHeplerService;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TemplateHelpersTest {

    @Test
    public void colorsFallBackAndPushRoutesByLinkType() {
        // Only the six-digit form parses here. The eight-digit string, bad hex and null each give
        // the white fallback.
        assertEquals(Color.rgb(0x36, 0x71, 0xFF), ColorUtil.parseColor("#3671FF", "#FFFFFF"));
        assertEquals(Color.WHITE, ColorUtil.parseColor("#FF3671FF", "#FFFFFF"));
        assertEquals(Color.WHITE, ColorUtil.parseColor("#GGGGGG", "#FFFFFF"));
        assertEquals(Color.WHITE, ColorUtil.parseColor(null, "#FFFFFF"));

        TemplateItemClickTest.RecordingH5Service h5 = TemplateItemClickTest.RecordingH5Service.register();
        final StringBuilder nativeCalls = new StringBuilder();
        // Registered by the base class name before any push runs; the native recorder appends
        // protocol number and result flag.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().registerService(
                NativeModuleHeplerService.class.getName(), new NativeModuleHeplerService() {
                    @Override public void startNativeModule(Context context, String protocolNo, boolean isForResult) {
                        nativeCalls.append(protocolNo).append(' ').append(isForResult);
                    }
                    @Override protected void onCreate(Bundle params) { }
                    @Override protected void onDestroy(Bundle params) { }
                });
        Context context = RuntimeEnvironment.getApplication();
        // Traced routes: type 2 becomes "page 01" with login true, type 3 becomes "page 02" with
        // false, and type 4 goes to the native module with isForResult false. Type 1 records
        // nothing.
        PushUtil.push(context, "06", "01", child("2", "guidance/index.html", "1"));
        PushUtil.push(context, "06", "01", child("3", "https://zwfw.example/a.html", "0"));
        PushUtil.push(context, "06", "01", child("4", "NATIVE_SCAN", "1"));
        PushUtil.push(context, "06", "01", child("1", "ignored", "1"));
        TemplateProductInfo product = new TemplateProductInfo();
        product.jumpType = "2";
        product.menuUrl = "payment/index.html";
        product.loginFlag = "0";
        // A product with jumpType 2 and loginFlag "0" on floor 02/04 records "page 01
        // payment/index.html false".
        PushUtil.push(context, "02", "04", product);

        assertEquals(Arrays.asList("page 01 guidance/index.html true", "page 02 https://zwfw.example/a.html false",
                "page 01 payment/index.html false"), h5.calls);
        assertEquals("NATIVE_SCAN false", nativeCalls.toString());
    }

    private static TemplateChildInfo child(String picLinkType, String picLink, String isLoginNeeded) {
        TemplateChildInfo child = new TemplateChildInfo();
        child.picLinkType = picLinkType;
        child.picLink = picLink;
        child.isLoginNeeded = isLoginNeeded;
        return child;
    }
}
