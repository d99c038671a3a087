/*
 * Checks the page's account calls both logged out and after a login made through the app's own
 * login screens. One gateway serves the class. Before each test, the app is pointed at that
 * gateway, logged out, and given a main screen. The page's login call starts a chooser screen from
 * that main screen. logIn follows it to the account login web screen and hands that screen's
 * script interface a OneID token from the gateway. next waits for each of these screens to be
 * started and then builds it.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.launcher.ApplicationBase;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.StartSupport;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.activity.WebViewAct;
import com.mobile.mbank.launcher.activity.WebViewAct_;
import com.mobile.mbank.launcher.activity.login.ThirdLoginActivityZW_;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class H5AccountActionsTest extends H5PageTestBase {

    /**
     * Shared by both tests and started and stopped once for the class, so any state it keeps from
     * the first test's login is still there in the second.
     */
    private static Gateway gateway;
    private Activity main;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = StartSupport.startGateway(0);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /** Logged out, with the main screen under the page, against the gateway. */
    @Before
    public void loggedOut() {
        StartSupport.pointAt(app, gateway);
        AppCache.getInstance().logoout(app);
        // Cleared here so that a test can wait for it to turn true as the sign that the login has
        // finished.
        ApplicationBase.checkLoginStatus = false;
        // The page's login call starts its chooser from this screen, so next(main, ...) looks here
        // for the started intent.
        main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle();
    }

    /**
     * Polls the intents that from has started, up to 500 times at 10 ms apart (about 5 s), running
     * the main looper between polls. It asserts that the first intent found is for screen, then
     * builds and sets up that screen with it.
     */
    private <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        for (int i = 0; i < 500 && (started[0] = shadowOf(from).getNextStartedActivity()) == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // Comparing the class name makes a wrong screen fail here instead of later in the flow.
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** The login flow the page's login call opened: account login on the OneID page. */
    private void logIn() throws Exception {
        // The chooser is started from main by the page's earlier login call, so logIn has to
        // follow call("login").
        ThirdLoginActivityZW_ chooser = next(main, ThirdLoginActivityZW_.class);
        chooser.findViewById(R.id.tv_go_account_login).performClick();
        // Clicking account login starts the web screen from the chooser, not from main.
        WebView web = next(chooser, WebViewAct_.class).findViewById(R.id.wv_third_party);
        ((WebViewAct.JSInterface1) shadowOf(web).getJavascriptInterface("android")).sendAndroidDate(StartSupport.oneIdToken(gateway));
    }

    @Test
    public void userInfoIsEmptyLoggedOutAndTheUsersFieldsAfterLogin() throws Exception {
        // Logged out, the user info is an empty JSON object, not an error.
        assertEquals("{}", call("getUserInfo", "{}"));
        // Calls it can't serve are answered with an error.
        assertTrue(call("updateUserInfo", "{}").contains("\"error\":-1"));
        assertTrue(call("loginSilent", "{}").contains("\"error\":-1"));
        // The answer is not read; what this call does that matters is starting the chooser that
        // logIn follows.
        call("login", "{}");
        logIn();
        StartSupport.waitFor(() -> ApplicationBase.checkLoginStatus);
        JSONObject info = JSON.parseObject(call("getUserInfo", "{}"));
        // After the login, the fields come from the gateway's user, nested under body beside a
        // header.
        assertEquals("张三", info.getJSONObject("body").getString("realname"));
        assertEquals("13800000001", info.getJSONObject("body").getString("cellphone"));
        assertNotNull(info.getJSONObject("header"));
    }

    @Test
    public void loginFromAPageAnswersItWhenItEndsAndLogoutLogsOut() throws Exception {
        // Registering for this name is what lets the end of the login reach the page as an answer.
        call("addNotifyListener", "{\"name\":\"NEBULANOTIFY_loginSuccess\"}");
        call("login", "{}");
        logIn();
        String notified = "{\"answer\":{\"name\":\"NEBULANOTIFY_loginSuccess\"}}";
        // The notice arrives as a _result answer that carries the listened-for name, so the check
        // waits for the whole answer to be that object.
        StartSupport.waitFor(() -> notified.equals(String.valueOf(answer())));
        assertTrue(AppCache.getInstance().isLogin());

        call("logout", "{}");
        // The logout answer comes after background work, so awaitAnswer keeps the looper running
        // until it arrives.
        assertTrue(JSON.parseObject(awaitAnswer()).getBooleanValue("result"));
        assertFalse(AppCache.getInstance().isLogin());
    }
}
