/*
 * Opens H5 pages through H5BusinessService and H5NebulaHeplerService, looked up in the framework's
 * micro application context, and checks the intents they start. A preset app's page must load from
 * its local app host and take its title bar settings from the AppsParamBean page table in
 * AppCache. Extra params must travel in the h5Params bundle, and an unknown app id must start
 * nothing. The table is cleared after each test so its entries never reach the next.
 */
package com.mobile.mbank.h5service.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.common.api.service.H5BusinessService;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.h5service.bean.AppsParamBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class H5OfflineAppTest {

    @After
    public void forgetPageTable() {
        AppCache.getInstance().putObject(AppsParamBean.class, null);
    }

    /**
     * Starts the app and returns the activity intent that followed, or null when no activity was
     * started.
     */
    private Intent startApp(String appId, String url) {
        H5BusinessService h5 = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5BusinessService.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        bundle.putString("url", url);
        h5.startH5BusinessApp(bundle);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void presetAppOpensItsPageWithThePageTablesTitleBar() {
        AppsParamBean table = new AppsParamBean();
        // The table is keyed by path without the leading slash or .html; its JSON hides the title
        // bar and sets colour 255, which must appear as opaque blue 0xFF0000FF.
        table.pageInfo = Collections.singletonMap("guidance/bod_guidance/index", "{\"showTitleBar\":false,\"titleBarColor\":255}");
        AppCache.getInstance().putObject(AppsParamBean.class, table);

        Intent intent = startApp("20193001", "/guidance/bod_guidance/index.html");
        // Building H5Activity from the intent makes its page the top page that H5Service returns
        // next.
        Robolectric.buildActivity(H5Activity.class, intent).setup();
        H5Page page = ((H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName())).getTopH5Page();
        // The app id becomes the host under h5app.local, with the page path appended.
        assertEquals("https://20193001.h5app.local/guidance/bod_guidance/index.html",
                shadowOf(page.getWebView()).getLastLoadedUrl());
        assertEquals("NO", page.getParams().getString("es"));
        assertEquals(View.GONE, H5TitleManager.getInstance().getH5TitleBar().getContentView().getVisibility());
        assertEquals(0xFF0000FF, H5TitleManager.getInstance().getH5TitleBar().getContentBgView().getColor());
    }

    @Test
    public void pageOpenedWithParamsGetsThem() {
        Bundle params = new Bundle();
        params.putString("from", "push");
        H5NebulaHeplerService pages = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5NebulaHeplerService.class.getName());
        // Only a path is given, yet the resulting url must resolve against the same preset app,
        // with the extra params merged beside it.
        pages.startH5Page(RuntimeEnvironment.getApplication(), "/guidance/bod_guidance/index.html", params, null);
        Bundle h5Params = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBundleExtra("h5Params");
        assertEquals("https://20193001.h5app.local/guidance/bod_guidance/index.html", h5Params.getString("url"));
        assertEquals("push", h5Params.getString("from"));
    }

    @Test
    public void unknownAppOpensNothing() {
        // No activity starts for an unknown id, so the helper returns null.
        assertNull(startApp("29999999", "/none/index.html"));
    }
}
