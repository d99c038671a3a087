/*
 * Tests the WeChat mini program login reply end to end under Robolectric, against one gateway for
 * the whole class. The reply helper builds a launch-mini-program response, sends it through the
 * SDK's message sender and builds the entry screen from the intent that sending started. The test
 * expects three things: an empty reply closes the screen without launching anything, a reply with
 * a fresh token opens the main screen and logs in, and delivering the same intent again is
 * refused.
 */
package cn.gov.dg.zwfw.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.launcher.StartSupport;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    private static Gateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = StartSupport.startGateway(0);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Test
    public void miniProgramReplyLogsInWithItsToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app must point at this gateway before any reply, so that its login requests reach
        // it.
        StartSupport.pointAt(app, gateway);
        // A reply with no token closes the entry screen and opens nothing.
        assertTrue(reply(app, "{}").isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The token comes from the same gateway, so the login it starts is accepted.
        WXEntryActivity entry = reply(app, "{\"token\":\"" + StartSupport.oneIdToken(gateway) + "\"}");
        assertTrue(entry.isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), main.getComponent().getClassName());
        ActivityController<MainActivity_> screen = Robolectric.buildActivity(MainActivity_.class, main).setup();
        // Login finishes after the main screen starts, so the test polls for it before reading the
        // cached user.
        StartSupport.waitFor(() -> AppCache.getInstance().isLogin());
        // Both the cached user bean and the plain cache key must hold the cellphone number that
        // belongs to the token.
        assertEquals("13800000001", AppCache.getInstance().getUserBean().cellphone);
        assertEquals("13800000001", AppCache.getInstance().getCache("cellphone", true));

        // A token is good for one login: the gateway refuses it the second time.
        screen.newIntent(main);
        StartSupport.waitFor(() -> "令牌无效或已使用".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** WeChat hands the mini program's reply to the entry screen. */
    private static WXEntryActivity reply(Application app, String extMsg) {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = extMsg;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        // Under Robolectric, sending records a started activity without launching it; the line
        // below picks that intent up.
        MMessageActV2.send(app, args);

        // WeChat's own sender marks its messages with the token key as well.
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)).setup().get();
    }
}
