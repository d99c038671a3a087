/*
 * Exercises the login and logout paths reachable from the main screen's My tab against a local
 * gateway. Before each test, openMyTab clears any login, rebuilds the main screen and selects My.
 * The helpers then follow the screens the app starts (next), play the OneID web page (oneId,
 * sendToken) and play an H5 page's bridge calls (openPage, call). Tests check the shown name,
 * toasts and cached user data. Through gatewayCall they also check whether the gateway still
 * accepts a session after logout.
 */
package com.mobile.mbank.launcher.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.H5BridgeImpl;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.utils.SharedPreferenceUtil;
import com.mobile.mbank.launcher.ApplicationBase;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.StartSupport;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.activity.WebViewAct;
import com.mobile.mbank.launcher.activity.WebViewAct_;
import com.mobile.mbank.launcher.fragment.login.FingerValidationBottomDialogFragment;
import com.mobile.mbank.launcher.h5nebula.H5NebulaHelper;
import com.mobile.mbank.launcher.rpc.H5RpcInterceptor;
import com.mobile.mbank.launcher.utils.LoginUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import gateway.Gateway;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The My tab's name text while nobody is logged in; tests compare myName against it.
     */
    private static final String LOGGED_OUT = "Hi~\n立即登录";
    /**
     * Started once for the class on a free port; one test swaps in its own short-session gateway
     * and restores nothing, which is why openMyTab points at this one each time.
     */
    private static Gateway gateway;
    /**
     * The start adds the RPC interceptor and the H5 plugins for the JVM's first application only
     * (ApplicationBase_ is a singleton); later ones get them as the start adds them.
     */
    private static boolean started;

    private Application app;
    private ActivityController<MainActivity_> main;
    /**
     * Counts bridge calls in one test instance so each call gets its own callback id.
     */
    private int calls;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = StartSupport.startGateway(0);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /** The main screen on the My tab, logged out, against the gateway. */
    @Before
    public void openMyTab() {
        app = RuntimeEnvironment.getApplication();
        // False only for the first test, whose start already added the interceptor and plugins;
        // later tests add them before the main screen is built below.
        if (started) {
            MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ((RpcService) context.findServiceByInterface(RpcService.class.getName()))
                    .addRpcInterceptor(OperationType.class, new H5RpcInterceptor(app));
            H5NebulaHelper.addH5Plugins();
        }
        started = true;
        // Re-pointed on every test, because a test may have pointed the app at another gateway.
        StartSupport.pointAt(app, gateway);
        // Clears the cached user, the login flag and the saved signature, so each test starts
        // logged out whatever ran before.
        AppCache.getInstance().logoout(app);
        ApplicationBase.checkLoginStatus = false;
        SharedPreferenceUtil.getInstance(app).putValue("signature", "");
        main = Robolectric.buildActivity(MainActivity_.class).setup();
        main.get().findViewById(R.id.tab_mine).performClick();
        // Lets the tab switch take effect before a test reads the My tab.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the My tab, past the tabs' one-second guard against fast clicks (in real time). */
    private void tapMine(int id) throws InterruptedException {
        // The guard measures real time, so a looper idle would not pass it; the sleep comes first
        // so that even the first tap after openMyTab's own tab click gets through.
        Thread.sleep(1000);
        main.get().findViewById(id).performClick();
    }

    /** The screen the activity starts (waiting for a start made off the main thread; other starts are passed over). */
    private <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // A one-slot array lets the lambda hand back the intent that matched.
        Intent[] started = new Intent[1];
        // Each poll reads one start from the activity and, only if that is not the wanted screen,
        // one from the application; any intent read but not matching is consumed and lost.
        StartSupport.waitFor(() -> isStart(started, shadowOf(from).getNextStartedActivity(), screen)
                || isStart(started, shadowOf(app).getNextStartedActivity(), screen));
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    private static boolean isStart(Intent[] started, Intent intent, Class<?> screen) {
        // Every read intent is stored, so started[0] holds the match when waitFor stops on the
        // first true result.
        started[0] = intent;
        // A null intent means nothing was started yet.
        return intent != null && screen.getName().equals(intent.getComponent().getClassName());
    }

    private String myName() {
        return ((TextView) main.get().findViewById(R.id.tv_mine_userName)).getText().toString();
    }

    /** The My tab's login entry, then account login: the OneID page the app opens (GC02007 signature). */
    private WebViewAct_ openAccountLogin() throws InterruptedException {
        tapMine(R.id.top_view);
        ThirdLoginActivityZW_ chooser = next(main.get(), ThirdLoginActivityZW_.class);
        chooser.findViewById(R.id.tv_go_account_login).performClick();
        return next(chooser, WebViewAct_.class);
    }

    /** What the OneID page does with an account and password: the gateway's answer. */
    private static JSONObject oneId(WebViewAct_ page, String account, String password) throws Exception {
        // The page's last loaded URL carries the signature as a query parameter; the form is
        // posted to the same URL with the query removed.
        Uri url = Uri.parse(shadowOf((WebView) page.findViewById(R.id.wv_third_party)).getLastLoadedUrl());
        JSONObject form = new JSONObject();
        form.put("signature", url.getQueryParameter("signature"));
        form.put("account", account);
        form.put("password", password);
        // For example, ".../oneid/token?signature=abc" is posted to ".../oneid/token" with a JSON
        // body whose signature is abc.
        Request post = new Request.Builder().url(url.buildUpon().clearQuery().build().toString())
                .post(RequestBody.create(MediaType.parse("application/json"), form.toJSONString())).build();
        try (Response response = new OkHttpClient().newCall(post).execute()) {
            // On a right password the reply holds access_token; on a wrong one it holds errorMsg,
            // as the tests below read.
            return JSON.parseObject(response.body().string());
        }
    }

    /** The page hands the token to the app through its bridge. */
    private static void sendToken(WebViewAct_ page, String token) {
        WebView webView = page.findViewById(R.id.wv_third_party);
        ((WebViewAct.JSInterface1) shadowOf(webView).getJavascriptInterface("android")).sendAndroidDate(token);
    }

    private void webLogin() throws Exception {
        WebViewAct_ page = openAccountLogin();
        sendToken(page, oneId(page, "zhangsan", "Zs123456").getString("access_token"));
        // The login finishes off the main thread, so the shared login flag is polled.
        StartSupport.waitFor(() -> ApplicationBase.checkLoginStatus);
    }

    @Test
    public void accountLoginShowsTheUserOnTheMyTab() throws Exception {
        WebViewAct_ page = openAccountLogin();
        // The app loads the OneID page from this gateway's port, with the signature in the query.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv_third_party)).getLastLoadedUrl()
                .startsWith("http://127.0.0.1:" + gateway.getPort() + "/oneid/token?signature="));
        assertEquals("账号或密码错误", oneId(page, "zhangsan", "wrong").getString("errorMsg"));
        // A forged token is refused with a toast, and the My tab stays logged out.
        sendToken(page, "forged");
        StartSupport.waitFor(() -> "令牌无效或已使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LOGGED_OUT, myName());

        // The same page can still hand over a valid token after the refusal; that one logs the
        // seeded user in.
        sendToken(page, oneId(page, "zhangsan", "Zs123456").getString("access_token"));
        StartSupport.waitFor(() -> "张三".equals(myName()));
        assertEquals("张三", AppCache.getInstance().getCache("realname", true));
        // iCIFID is the session value later sent as the header of gateway calls; the test expects
        // 32 characters.
        assertEquals(32, AppCache.getInstance().getUserBean().iCIFID.length());

        // Links on the OneID host load in the page; those to other sites open outside, away from its bridge.
        WebView web = page.findViewById(R.id.wv_third_party);
        String help = "http://127.0.0.1:" + gateway.getPort() + "/oneid/help.html";
        // The WebViewClient is called directly, as the WebView would call it for a link tap.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, help);
        assertEquals(help, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/a.html");
        // The off-host link leaves the last loaded URL unchanged and is started as an intent from
        // the page instead.
        assertEquals(help, shadowOf(web).getLastLoadedUrl());
        assertEquals("https://other.example/a.html", shadowOf(page).getNextStartedActivity().getDataString());
        // A script cannot hand over a context, so it arrives as null; the call is still answered.
        assertEquals("test", ((WebViewAct.JSInterface1) shadowOf(web).getJavascriptInterface("android")).test(null, "hi"));
    }

    @Test
    public void smsLoginSendsTheCodeAndLogsInWithIt() throws Exception {
        tapMine(R.id.cv_test);
        LoginActivityZW_ login = next(main.get(), LoginActivityZW_.class);
        // A null action bar means the login screen shows only its own title bar.
        assertNull("only the screen's own title bar", login.getActionBar());
        TextView send = login.findViewById(R.id.tv_obtain_validate_code);
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000001");
        // With only the phone number entered, the login button stays disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        send.performClick();
        // Waits both for the gateway to record a code for the number and for the send button to
        // disable for its countdown.
        StartSupport.waitFor(() -> gateway.smsCode("13800000001") != null && !send.isEnabled());
        // Advancing the looper clock one second lets the countdown tick; the pattern matches 50 to
        // 59 seconds left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(send.getText().toString(), send.getText().toString().matches("重新获取\\(5\\ds\\)"));

        EditText code = login.findViewById(R.id.et_validate_code);
        // Picks a code sure to differ from the one sent: 111111 when the sent code is 000000, else
        // 000000.
        code.setText(gateway.smsCode("13800000001").equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        StartSupport.waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(gateway.smsCode("13800000001"));
        Thread.sleep(1000);
        // Seeds an earlier account so the order of the saved history can be checked after this
        // login.
        AppPreference.getInstance().saveHistoryAccounts("HISTORY_ACCOUNT", new LinkedList<>(Arrays.asList("13900000009")));
        login.findViewById(R.id.btn_login).performClick();
        StartSupport.waitFor(() -> "张三".equals(myName()));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The login goes first in the saved history, which keeps the earlier one.
        assertEquals(Arrays.asList("13800000001", "13900000009"), AppPreference.getInstance().getHistoryAccounts("HISTORY_ACCOUNT"));
    }

    @Test
    public void faceLoginStopsAtTheRefusedLicence() throws Exception {
        // Face login is switched on in the local cache and the camera is allowed, so the flow gets
        // as far as the licence step.
        LoginUtil.setLocalCacheFaceStatus(true, app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tapMine(R.id.cv_test);
        LoginActivityZW_ login = next(main.get(), LoginActivityZW_.class);
        login.findViewById(R.id.ll_login_sel_type).performClick();
        // Runs the click's posted work so the chooser fragment exists before it is looked up by
        // tag.
        idle();
        FingerValidationBottomDialogFragment types = (FingerValidationBottomDialogFragment)
                login.getSupportFragmentManager().findFragmentByTag("FingerValidationBottomDialogFragment");
        types.getView().findViewById(R.id.ll_face_login).performClick();
        StartSupport.waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused licence no screen is started and nobody is logged in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppCache.getInstance().isLogin());
    }

    /** The page a My-tab entry opens (an H5 app). */
    private H5Page openPage(int entry) throws InterruptedException {
        tapMine(entry);
        // Building H5Activity creates the page; H5Service then returns the topmost H5 page.
        next(main.get(), H5Activity.class);
        return ((H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName())).getTopH5Page();
    }

    /** A bridge call of the page; the answer the page gets. */
    private String call(H5Page page, String action) throws InterruptedException {
        WebView webView = page.getWebView();
        // Pre-increment gives cb1, cb2 and so on, unique within one test.
        String id = "cb" + ++calls;
        ((H5BridgeImpl) shadowOf(webView).getJavascriptInterface("__nebulaBridge")).call(action, "{}", id);
        String[] answer = new String[1];
        // The answer arrives as evaluated JavaScript naming the callback id; it is polled because
        // the call may finish off the main thread, and the assignment keeps the script that
        // matched.
        StartSupport.waitFor(() -> (answer[0] = shadowOf(webView).getLastEvaluatedJavascript()) != null
                && answer[0].contains("(\"" + id + "\","));
        return answer[0];
    }

    @Test
    public void logoutFromTheMyTabsPage() throws Exception {
        webLogin();
        // The session is kept before logout so the gateway can be asked about it afterwards.
        String session = AppCache.getInstance().getUserBean().iCIFID;
        String answer = call(openPage(R.id.ll_setting), "logout");
        assertTrue(answer, answer.contains("\"errorCode\":\"0\""));
        StartSupport.waitFor(() -> LOGGED_OUT.equals(myName()));
        assertFalse(AppCache.getInstance().isLogin());
        // The gateway now refuses the old session with GAS0000001, the same code the timed-out
        // test receives.
        assertEquals("GAS0000001", gatewayCall("GC02009", session).getJSONObject("body").getString("errorCode"));
    }

    @Test
    public void timedOutSessionLogsOutAndAsksForLogin() throws Exception {
        // Sessions on this gateway last 500 ms, against 30 minutes on the shared one.
        Gateway shortSessions = new Gateway(0, Paths.get("stubs/gateway/seed.json"), 500);
        shortSessions.start();
        try {
            StartSupport.pointAt(app, shortSessions);
            webLogin();
            H5Page page = openPage(R.id.ll_setting);
            List<Intent> pageNotices = new ArrayList<>();
            // Counts the logout notices sent to pages; exactly one must arrive.
            LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    pageNotices.add(intent);
                }
            }, new IntentFilter("NEBULANOTIFY_logoutSuccess"));
            // 600 ms is longer than the 500 ms session, so the session has expired before logout
            // is called.
            Thread.sleep(600);
            String answer = call(page, "logout");
            assertTrue(answer, answer.contains("\"errorCode\":\"GAS0000001\",\"errorMsg\":\"登录超时，请重新登录\""));
            StartSupport.waitFor(() -> LOGGED_OUT.equals(myName()) && pageNotices.size() == 1);
            assertEquals("登录超时，请重新登录", ShadowToast.getTextOfLatestToast());
            // Once logged out, the login entry leads to the login chooser again.
            tapMine(R.id.top_view);
            next(main.get(), ThirdLoginActivityZW_.class);
        } finally {
            // Stopped in finally, so its port is released even when an assertion fails.
            shortSessions.stop();
        }
    }

    @Test
    public void forceModifyPasswordScreenLogsOutWhenRefused() throws Exception {
        webLogin();
        String session = AppCache.getInstance().getUserBean().iCIFID;
        Robolectric.buildActivity(ForceModifyLoginPwdActivity_.class).setup();
        // Building the screen shows its dialog at once, so the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("检测到未修改登录密码", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // Cancel refuses the password change, which logs the user out.
        dialog.findViewById(R.id.cancel).performClick();
        StartSupport.waitFor(() -> LOGGED_OUT.equals(myName()));
        assertFalse(AppCache.getInstance().isLogin());
        assertEquals("GAS0000001", gatewayCall("GC01023", session).getJSONObject("body").getString("errorCode"));
    }

    private JSONObject gatewayCall(String operation, String session) throws Exception {
        // The body is a JSON array of one request whose header carries the session's iCIFID; the
        // operation name is prefixed and sent as Operation-Type.
        return StartSupport.post(gateway, "/mgw", "com.tellelio." + operation,
                "[{\"_requestBody\":{\"header\":{\"iCIFID\":\"" + session + "\"},\"body\":{}}}]");
    }
}
