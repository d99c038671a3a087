package gateway;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.file.Paths;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GatewayErrorsTest {

    private static final String PHONE = "13800000001";
    private static Gateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = new Gateway(0, Paths.get("stubs/gateway/seed.json"), 1000);
        gateway.start();
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Test
    public void wrongSmsCodeAndExpiredSessionGetTheirCodes() throws Exception {
        assertEquals("0", call("GC01026", "{\"cellphone\":\"" + PHONE + "\"}", "").getJSONObject("body").getString("errorCode"));
        String wrong = gateway.smsCode(PHONE).equals("000000") ? "111111" : "000000";
        assertEquals("GW0000003", call("GC01021", smsLogin(wrong), "").getJSONObject("body").getString("errorCode"));

        JSONObject login = call("GC01021", smsLogin(gateway.smsCode(PHONE)), "");
        assertEquals("0", login.getJSONObject("body").getString("errorCode"));
        String session = login.getJSONObject("header").getString("iCIFID");
        String openFingerprint = "{\"deviceNumber\":\"d1\",\"loginType\":\"4\",\"oprFlag\":\"1\"}";
        assertEquals("0", call("GC02012", openFingerprint, session).getJSONObject("body").getString("errorCode"));
        Thread.sleep(1500);
        assertEquals("GAS0000001", call("GC02012", openFingerprint, session).getJSONObject("body").getString("errorCode"));
    }

    @Test
    public void failedDeviceChecksCountDownUntilTheTypeIsClosed() throws Exception {
        String login = "{\"cstNo\":\"C00000001\",\"deviceNumber\":\"d2\",\"loginType\":\"2\",\"result\":";
        assertEquals("GW0000006", call("GC02013", login + "\"1\"}", "").getJSONObject("body").getString("errorCode"));
        call("GC01026", "{\"cellphone\":\"" + PHONE + "\"}", "");
        String session = call("GC01021", smsLogin(gateway.smsCode(PHONE)), "").getJSONObject("header").getString("iCIFID");
        call("GC02012", "{\"deviceNumber\":\"d2\",\"loginType\":\"2\",\"oprFlag\":\"1\"}", session);

        assertEquals("验证失败，还可尝试4次", call("GC02013", login + "\"0\"}", "").getJSONObject("body").getString("errorMsg"));
        assertEquals("0", call("GC02013", login + "\"1\"}", "").getJSONObject("body").getString("errorCode"));
        for (int left = 4; left > 0; left--) {
            assertEquals("验证失败，还可尝试" + left + "次", call("GC02013", login + "\"0\"}", "").getJSONObject("body").getString("errorMsg"));
        }
        assertEquals("WEB030022004", call("GC02013", login + "\"0\"}", "").getJSONObject("body").getString("errorCode"));
        assertEquals("GW0000006", call("GC02013", login + "\"1\"}", "").getJSONObject("body").getString("errorCode"));
    }

    private static String smsLogin(String code) {
        return "{\"cellphone\":\"" + PHONE + "\",\"loginType\":\"1\",\"shortMsg\":\"" + code + "\"}";
    }

    private static JSONObject call(String operation, String body, String session) throws Exception {
        String request = "[{\"_requestBody\":{\"header\":{\"iCIFID\":\"" + session + "\"},\"body\":" + body + "}}]";
        Request post = new Request.Builder().url("http://127.0.0.1:" + gateway.getPort() + "/mgw")
                .header("Operation-Type", "com.tellelio." + operation)
                .post(RequestBody.create(MediaType.parse("application/json"), request)).build();
        try (Response response = new OkHttpClient().newCall(post).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }
}
