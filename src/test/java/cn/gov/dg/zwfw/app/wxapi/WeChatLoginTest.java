package cn.gov.dg.zwfw.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.common.RpcService;
import com.mobile.mbank.base.data.AppCache;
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

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import gateway.Gateway;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    private static Gateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = new Gateway(0, Paths.get("stubs/gateway/seed.json"), 60000);
        gateway.start();
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /**
     * What the mini program does: the user logs in on the OneID page and gets a token.
     */
    private static String miniProgramToken() throws Exception {
        JSONObject signature = post("/mgw", "[{\"_requestBody\":{\"header\":{},\"body\":{}}}]", "com.tellelio.GC02007");
        JSONObject form = new JSONObject();
        form.put("signature", signature.getJSONObject("body").getString("signature"));
        form.put("account", "zhangsan");
        form.put("password", "Zs123456");
        return post("/oneid/token", form.toJSONString(), "").getString("access_token");
    }

    private static JSONObject post(String path, String json, String operationType) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + gateway.getPort() + path)
                .header("Operation-Type", operationType)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    @Test
    public void miniProgramReplyLogsInWithItsToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo
                .metaData.putString(RpcService.GATEWAY_META_DATA, "http://127.0.0.1:" + gateway.getPort() + "/mgw");
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{\"token\":\"" + miniProgramToken() + "\"}";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);

        // WeChat's own sender marks its messages with the token key as well.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)).setup().get();
        assertTrue(entry.isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), main.getComponent().getClassName());
        ActivityController<MainActivity_> screen = Robolectric.buildActivity(MainActivity_.class, main).setup();
        await(() -> AppCache.getInstance().isLogin());
        assertEquals("13800000001", AppCache.getInstance().getUserBean().cellphone);
        assertEquals("13800000001", AppCache.getInstance().getCache("cellphone", true));

        // A token is good for one login: the gateway refuses it the second time.
        screen.newIntent(main);
        await(() -> "令牌无效或已使用".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
