/*
 * Sends two area-list requests through RpcTaskHelper to a local gateway and checks the reply and
 * the session handling. The gateway starts once for the class and stops after it. Each request
 * goes through perform, which waits on a callback while running the main looper. The first request
 * starts with an empty session ID, so the ID in its reply must end up in AppCache and come back on
 * the second request.
 */
package com.mobile.mbank.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.BaseResponseBean;
import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.model.request.CommonHeader;
import com.mobile.mbank.base.net.interfaces.IResponseCallback;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import gateway.Gateway;
import com.mobile.mbank.launcher.StartSupport;

@RunWith(RobolectricTestRunner.class)
public class RpcTaskHelperTest {

    /**
     * Shared by all tests in the class: started in startGateway and stopped in stopGateway.
     */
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
    public void ifpClientReplyReachesCallbackAndSessionIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartSupport.awaitStartUp();
        StartSupport.pointAt(app, gateway);
        // An empty session ID means the ID found in the cache later can only have come from the
        // first reply.
        AppCache.getInstance().setSessionID("");

        BaseResponseBean first = perform(areasRequest("1"));
        assertEquals("0", first.header.errorCode);
        // The body arrives as a fastjson JSONObject, and query type "1" returns two area entries.
        assertEquals(2, ((JSONObject) first.body).getJSONArray("areaInInfoList").size());
        String session = first.header.mp_sId;
        assertEquals(session, AppCache.getInstance().getSessionID());
        // Query type "0" returns the same session ID, so the session is kept from one call to the
        // next.
        assertEquals(session, perform(areasRequest("0")).header.mp_sId);
    }

    /**
     * Builds an MP6021 request: operation type, header type "J" and transaction code, and a body
     * with the source channel and the given query type.
     */
    private static BaseRequest<BaseParam<Map<String, String>>> areasRequest(String queryType) {
        BaseRequest<BaseParam<Map<String, String>>> request = new BaseRequest<>();
        request.setOperationType("com.tellelio.MP6021");
        request._requestBody = new BaseParam<>();
        request._requestBody.header = new CommonHeader();
        request._requestBody.header.type = "J";
        request._requestBody.header.transCode = "MP6021";
        request._requestBody.body = new HashMap<>();
        request._requestBody.body.put("srcChannel", "CS");
        request._requestBody.body.put("queryType", queryType);
        return request;
    }

    /**
     * Runs one request and returns its reply. The result is held in an AtomicReference because the
     * callback may run on another thread, and a failure is saved as "code msg" so the assertion
     * message shows it.
     */
    private static BaseResponseBean perform(BaseRequest<?> request) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        RpcTaskHelper.getInstance().performTask(request, BaseResponseBean.class, new IResponseCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                result.set(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                result.set(code + " " + msg);
            }
        });
        // Polls up to 1000 times with a 10 ms sleep, about 10 seconds in all, and idles the main
        // looper each time so callbacks posted there can run.
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with the saved value as its message, which is "null" after a timeout or the "code
        // msg" text after a failure.
        assertTrue(String.valueOf(result.get()), result.get() instanceof BaseResponseBean);
        return (BaseResponseBean) result.get();
    }
}
