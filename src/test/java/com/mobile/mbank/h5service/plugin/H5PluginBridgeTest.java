/*
 * Drives the H5 container's JavaScript bridge the way a page's script would, and checks what the
 * plugins answer and change. Each test starts an online page through the business service, builds
 * the H5Activity from the intent that start queued, finds the page through the container service
 * and calls the bridge object registered on its web view. Answers are read back as the last script
 * evaluated on that web view, so each assertion has to follow the call that produced it. The tests
 * cover titles and menus, saved page state, unknown actions, closing, odd parameters and data
 * handed from a popped page to the one below it.
 */
package com.mobile.mbank.h5service.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.H5BridgeImpl;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mobile.mbank.common.api.service.H5BusinessService;
import com.mobile.mbank.h5service.R;
import com.mobile.mbank.h5service.manager.H5TitleManager;
import com.mobile.mbank.h5service.view.H5TitleViewImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class H5PluginBridgeTest {

    /**
     * Every service lookup in the helpers goes through this one micro-application context, taken
     * from the launcher agent when the test instance is built.
     */
    private final MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    private H5BusinessService h5;

    @Before
    public void registerPlugins() {
        // Runs before every test, so each one has the business service looked up and its plugin
        // config list call made before any page opens.
        h5 = context.findServiceByInterface(H5BusinessService.class.getName());
        h5.addH5PluginConfigList(new ArrayList<>());
    }

    /** Opens the started H5 page; with a url the page asks to open it first. */
    private ActivityController<H5Activity> open(String url) {
        // A null url skips the start, for when a page has already asked for another one
        // (pushWindow) and that start is the one to build.
        if (url != null) {
            h5.startH5Online(url);
        }
        // getNextStartedActivity takes the queued intent off the queue, and setup runs the
        // activity through create, start and resume so the page exists before topPage is asked.
        return Robolectric.buildActivity(H5Activity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    private H5Page topPage() {
        // After a pushWindow and a second open this returns the pushed page, not the first one.
        return ((H5Service) context.findServiceByInterface(H5Service.class.getName())).getTopH5Page();
    }

    /** Calls the bridge as the page's script does, and returns the script the page got back last. */
    private String call(H5Page page, String action, String params) {
        // The bridge is the object the web view exposes to script under "__nebulaBridge", fetched
        // through the shadow web view.
        H5BridgeImpl bridge = (H5BridgeImpl) shadowOf(page.getWebView()).getJavascriptInterface("__nebulaBridge");
        // Every call uses callback id "cb7", so each answer is recognised by that id in the
        // returned script.
        bridge.call(action, params, "cb7");
        // If the call answers nothing, this is still the script from an earlier call.
        return shadowOf(page.getWebView()).getLastEvaluatedJavascript();
    }

    @Test
    public void pageCallsReachThePluginsAndAreAnswered() {
        ActivityController<H5Activity> screen = open("https://example.com/a.html");
        H5Page page = topPage();

        // The answer wraps the client info in a _result call that carries the callback id.
        String info = call(page, "getClientInfo", "{}");
        assertTrue(info, info.startsWith("window.AlipayJSBridge&&AlipayJSBridge._result(\"cb7\",{") && info.contains("\"os\":\"android\""));

        call(page, "setMiddleTitle", "{\"title\":\"我的\",\"color\":\"#ff0000\"}");
        // The title bar is held by H5TitleManager, not by the page, so it is read from there after
        // each title call.
        H5TitleViewImpl title = H5TitleManager.getInstance().getH5TitleBar();
        assertEquals("我的", title.getTitle());
        // One text menu makes the text button visible; a tap on it answers with index "0" and ends
        // in true, where direct answers end in false.
        call(page, "setRightMenu", "{\"menus\":[{\"text\":\"分享\"}]}");
        assertEquals(View.VISIBLE, title.btText.getVisibility());
        title.btText.performClick();
        assertTrue(shadowOf(page.getWebView()).getLastEvaluatedJavascript().endsWith("(\"cb7\",{\"index\":\"0\"},true)"));

        assertTrue(call(page, "setPage", "{\"url\":\"saved.html\"}").endsWith("{\"success\":true},false)"));
        call(page, "refreshPage", "{}");
        assertEquals("https://example.com/saved.html", shadowOf(page.getWebView()).getLastLoadedUrl());
        // An action no plugin handles is still answered, with error 1.
        assertTrue(call(page, "noSuchAction", "{}").contains("\"error\":1"));

        // closeAll answers before the activity finishes, so both the answer and the finishing
        // state can be checked.
        assertTrue(call(page, "closeAll", "{}").endsWith("{\"result\":true},false)"));
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void oddParametersAreAnsweredWithoutClosingOrBreakingThePage() {
        ActivityController<H5Activity> screen = open("https://example.com/a.html");
        H5Page page = topPage();

        // A colour the parser does not take keeps the current one.
        call(page, "setMiddleTitle", "{\"title\":\"我的\",\"color\":\"#fff\"}");
        assertEquals("我的", H5TitleManager.getInstance().getH5TitleBar().getTitle());
        // So does a title without a colour.
        call(page, "setMiddleTitle", "{\"title\":\"设置\"}");
        H5TitleViewImpl title = H5TitleManager.getInstance().getH5TitleBar();
        assertEquals("设置", title.getTitle());
        // Close on a page that set no left menu has no one to tell.
        call(page, "showLeftMenu", "{\"show\":\"true\"}");
        View close = title.getContentView().findViewById(R.id.h5_nav_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // A left menu with a short colour, set after that close tap, must not break the page
        // either.
        call(page, "setLeftMenu", "{\"text\":\"返回\",\"color\":\"#fff\"}");

        // With a tel the call succeeds; without one it is answered with error -1 instead of
        // failing.
        assertTrue(call(page, "callPhone", "{\"tel\":\"12345\"}").endsWith("{\"success\":true},false)"));
        assertTrue(call(page, "callPhone", "{}").contains("\"error\":-1"));

        // No page has that url: none is closed.
        assertTrue(call(page, "closeTo", "{\"url\":\"https://example.com/none.html\"}").endsWith("{\"result\":true},false)"));
        // The activity keeps running, so closeTo with an unknown url closes nothing.
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void poppedPageHandsItsDataToThePageBelowOnResume() {
        ActivityController<H5Activity> below = open("https://example.com/a.html");
        H5Page first = topPage();
        // pushWindow queues a new activity start; open(null) builds that activity without starting
        // another url.
        call(first, "pushWindow", "{\"url\":\"b.html\"}");
        ActivityController<H5Activity> above = open(null);
        // The lower screen is paused and stopped as the platform would do once it is covered.
        below.pause().stop();
        H5Page second = topPage();
        // Both pages belong to one session, which is what lets the popped page reach the one
        // below.
        assertEquals(2, second.getSession().getPages().size());

        // popWindow with data finishes the upper activity; the data reaches the lower page only
        // when it resumes.
        call(second, "popWindow", "{\"data\":{\"k\":\"v\"}}");
        assertTrue(above.get().isFinishing());
        above.pause().stop().destroy();
        // Resuming the lower screen fires the resume event on the first page, carrying the popped
        // page's data.
        below.restart().resume();

        assertEquals("window.AlipayJSBridge&&AlipayJSBridge._event(\"resume\",{\"data\":{\"k\":\"v\"}})",
                shadowOf(first.getWebView()).getLastEvaluatedJavascript());
        assertEquals("https://example.com/b.html", first.getPageData().getReferUrl());
    }
}
