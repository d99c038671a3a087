package com.mobile.mbank.launcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.mobile.mbank.launcher.service.DownloadAdService;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import gateway.Gateway;

/**
 * The start of the app as the launcher opens it, against the gateway stand-in.
 */
public final class StartSupport {

    /**
     * The Affair tab reads its news from this host over plain HTTP; the gateway stand-in answers
     * for it, reached as an HTTP proxy.
     */
    static final String NEWS_HOST = "app.gov-portal.example";

    public static Gateway startGateway(int port) throws IOException {
        Gateway gateway = new Gateway(port, Paths.get("stubs/gateway/seed.json"), 30 * 60 * 1000);
        gateway.start();
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), gateway.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(NEWS_HOST.equals(uri.getHost()) ? proxy : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return gateway;
    }

    /**
     * The application is made before a test starts its gateway on a free port.
     */
    public static void pointAt(Application app, Gateway gateway) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo
                .metaData.putString(RpcService.GATEWAY_META_DATA, "http://127.0.0.1:" + gateway.getPort() + "/mgw");
    }

    /**
     * Posts json to the gateway's path, as that operation type unless it is null; returns the reply.
     */
    public static JSONObject post(Gateway gateway, String path, String operation, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + gateway.getPort() + path).openConnection();
        connection.setDoOutput(true);
        if (operation != null) {
            connection.setRequestProperty("Operation-Type", operation);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /**
     * zhangsan's token from the OneID page: the login form signed with GC02007's signature.
     */
    public static String oneIdToken(Gateway gateway) throws IOException {
        String signature = post(gateway, "/mgw", "com.tellelio.GC02007", "[{\"_requestBody\":{}}]")
                .getJSONObject("body").getString("signature");
        return post(gateway, "/oneid/token", null, "{\"signature\":\"" + signature
                + "\",\"account\":\"zhangsan\",\"password\":\"Zs123456\"}").getString("access_token");
    }

    /**
     * Draws through the dots of a gesture lock (0 to 8, row by row) with one finger.
     */
    public static void draw(View lock, int... dots) {
        float cell = lock.getWidth() / 3f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(now, now, action, (dot % 3 + 0.5f) * cell, (dot / 3 + 0.5f) * cell, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Does the system's part of binding: it creates the manifest's DownloadAdService and hands its
     * binder to the main screen.
     */
    public static void bindAdService(Application app) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DownloadAdService.class),
                new ComponentName(app, DownloadAdService.class),
                Robolectric.setupService(DownloadAdService.class).onBind(null));
    }

    /**
     * Runs the manifest's launcher activity; returns the activities it started, in order.
     */
    public static List<Intent> launch(Application app) {
        Robolectric.buildActivity(MBankLauncherActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        return started;
    }

    /**
     * Waits until the start's background work (ApplicationBase.postInit and its requests) is done.
     */
    public static void awaitStartUp() throws InterruptedException {
        TaskScheduleService tasks = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        for (TaskScheduleService.ScheduleType type : TaskScheduleService.ScheduleType.values()) {
            ThreadPoolExecutor executor = tasks.acquireExecutor(type);
            waitFor(() -> executor.getActiveCount() == 0 && executor.getQueue().isEmpty());
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /**
     * The texts of the shown views, in drawing order.
     */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
