package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.H5BridgeImpl;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mobile.mbank.common.api.service.H5BusinessService;
import com.mobile.mbank.launcher.h5nebula.H5NebulaHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * An H5 page opened as the app opens one; its bridge calls are made as the page's script makes them.
 */
public abstract class H5PageTestBase {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected final MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    protected ActivityController<H5Activity> screen;
    protected H5Page page;
    private int calls;

    @Before
    public void openPage() throws InterruptedException {
        H5BusinessService h5 = context.findServiceByInterface(H5BusinessService.class.getName());
        h5.startH5Online("https://example.com/page.html");
        screen = Robolectric.buildActivity(H5Activity.class, shadowOf(app).getNextStartedActivity()).setup();
        page = ((H5Service) context.findServiceByInterface(H5Service.class.getName())).getTopH5Page();
        // The page's own start is listed with the activities started for a result too.
        shadowOf(screen.get()).getNextStartedActivityForResult();
        // The start adds the plugins on a background thread (ApplicationBase.postInit), and in a test
        // JVM for its first application only: later ones get them here as the start adds them.
        for (int i = 0; i < 100 && !"{\"result\":\"\"}".equals(call("getDeviceFingerprint", "{}")); i++) {
            Thread.sleep(10);
        }
        if (!"{\"result\":\"\"}".equals(answer().getString("answer"))) {
            h5.initH5Service();
            H5NebulaHelper.addH5Plugins();
        }
    }

    /**
     * Calls the bridge as the page's script does; returns the JSON text of the call's answer so far.
     */
    protected String call(String action, String params) {
        H5BridgeImpl bridge = (H5BridgeImpl) shadowOf(page.getWebView()).getJavascriptInterface("__nebulaBridge");
        bridge.call(action, params, "cb" + ++calls);
        idle();
        return result();
    }

    /**
     * The JSON text of the last call's answer, if that is the last script the page got; else null.
     */
    protected String result() {
        String script = shadowOf(page.getWebView()).getLastEvaluatedJavascript();
        String start = "._result(\"cb" + calls + "\",";
        int at = script == null ? -1 : script.indexOf(start);
        return at < 0 ? null : script.substring(at + start.length(), script.lastIndexOf(','));
    }

    /**
     * The last answer or event the page got: {"answer":...} or {"event":name,"data":...}; null for none.
     */
    protected JSONObject answer() {
        String script = shadowOf(page.getWebView()).getLastEvaluatedJavascript();
        if (script == null) {
            return null;
        }
        JSONObject got = new JSONObject();
        int start = script.indexOf('(') + 1;
        int comma = script.indexOf(',', start);
        if (script.contains("._result(")) {
            got.put("answer", JSON.parse(script.substring(comma + 1, script.lastIndexOf(','))));
        } else {
            got.put("event", JSON.parse(script.substring(start, comma)));
            got.put("data", JSON.parse(script.substring(comma + 1, script.length() - 1)));
        }
        return got;
    }

    /**
     * Runs the main looper until the last call is answered, while other threads work.
     */
    protected String awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 3000 && result() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return result();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
