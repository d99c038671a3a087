/*
 * Checks that a push token from the third-party channel's register result reaches the push service
 * and goes into a device report. The test first waits for start-up and runs every push service
 * start already queued, so that later checks see only starts made by this test. It then registers
 * for push and runs the service that call starts. Next it sends a failed register result and then
 * a successful one to the receiver. Finally it reads the last log line under the report tag and
 * checks its JSON fields against the stored tokens and device info.
 */
package com.alipay.pushsdk.thirdparty.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.pushsdk.AliPushInterface;
import com.alipay.pushsdk.rpc.deviceinfo.DeviceInfoHolder;
import com.alipay.pushsdk.thirdparty.xiaomi.store.XiaoMiRegIdStore;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.common.api.push.PushConfig;
import com.mobile.mbank.common.api.push.PushService;
import com.mobile.mbank.launcher.StartSupport;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTokenReportTest {

    /**
     * The Robolectric application; services started on it are queued by its shadow until a test
     * takes them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes the next queued start intent off the shadow and runs PushService through create and
     * one start command, so each call uses up exactly one queued start.
     */
    private void runPushService() {
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void xiaomiTokenIsReportedWithDeviceInfo() throws Exception {
        // the start (ApplicationBase.postInit) starts the push service too: that one runs first
        StartSupport.awaitStartUp();
        // Peek leaves the queue as it is, while runPushService removes one entry, so the loop
        // stops once no start is left.
        while (shadowOf(app).peekNextStartedService() != null) {
            runPushService();
        }
        AliPushInterface.initPush(app, "YOUR_PUSH_APP_ID");
        runPushService();
        String deliveryToken = AppPreference.getInstance().getSharePreferences(PushConfig.PUSH_TOKEN, "");

        XiaoMiMsgReceiver receiver = new XiaoMiMsgReceiver();
        // Result code 1 with a reason is a failed register, and the assertion shows it starts no
        // service.
        receiver.onCommandResult(app, new MiPushCommandMessage("register", Collections.singletonList("mi-1"), 1L, "fail"));
        assertNull(shadowOf(app).getNextStartedService());
        // Result code 0 with no reason is a success: the id is stored and a service start is
        // queued.
        receiver.onCommandResult(app, new MiPushCommandMessage("register", Collections.singletonList("mi-1"), 0L, null));
        assertEquals("mi-1", XiaoMiRegIdStore.getRegId(app));
        runPushService();

        assertEquals("mi-1", PushService.thirdToken);
        assertEquals(0, PushService.platform);
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("yunpushcore");
        // The newest log line under the tag is the latest report, written as "report " followed by
        // JSON.
        String last = sent.get(sent.size() - 1).msg;
        JSONObject report = JSON.parseObject(last.substring("report ".length()));
        assertEquals(deliveryToken, report.getString("deliveryToken"));
        assertEquals("mi-1", report.getString("thirdChannelDeviceToken"));
        assertEquals(0, report.getIntValue("thirdChannel"));
        assertEquals(Build.MODEL, report.getString("model"));
        assertEquals(DeviceInfoHolder.provider.getAppVersion(app), report.getString("appVersion"));
        assertEquals(DeviceInfoHolder.provider.getConnectType(app), report.getString("connectType"));
    }
}
