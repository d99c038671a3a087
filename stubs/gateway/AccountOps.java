// Part of the gateway stand-in (a server of its own): login, logout and the per-device login settings.
package gateway;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import gateway.Gateway.Call;
import gateway.Gateway.Fault;

class AccountOps {

    private static final long SMS_CODE_MILLIS = 5 * 60 * 1000;
    private static final int MAX_FAILURES = 5;
    /**
     * The setting each login type switches: "2"/"G" gesture, "4"/"F" fingerprint, "3" face.
     */
    private static final Map<String, String> STATUS_OF_LOGIN_TYPE = Map.of(
            "2", "postureStatus", "G", "postureStatus", "4", "touchStatus", "F", "touchStatus", "3", "faceStatus");
    /**
     * The code that tells the gesture or fingerprint screen its login type is locked.
     */
    private static final Map<String, String> LOCKED_OF_STATUS = Map.of(
            "postureStatus", "WEB030022004", "touchStatus", "WEB030026004");

    private final Gateway gateway;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsCodeExpiry = new HashMap<>();
    private final Set<String> signatures = new HashSet<>();
    private final Map<String, JSONObject> ssoTokens = new HashMap<>();
    private final Map<String, JSONObject> settings = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();

    AccountOps(Gateway gateway) {
        this.gateway = gateway;
    }

    void register(Map<String, Function<Call, JSONObject>> operations) {
        operations.put("GC01026", this::sendSmsCode);
        operations.put("GC01021", this::smsLogin);
        operations.put("GC02002", this::faceLogin);
        operations.put("GC02007", this::signature);
        operations.put("GC02008", call -> tokenLogin(call, "access_token"));
        operations.put("GC02006", call -> tokenLogin(call, "gdToken"));
        operations.put("GC02013", this::deviceLogin);
        operations.put("GC02009", this::logout);
        operations.put("GC01023", this::logout);
        operations.put("GC02011", this::loginSettings);
        operations.put("GC02012", this::switchLoginType);
        operations.put("GC01022", this::switchLoginType);
        operations.put("test002", this::switchLoginTypeOfBuscode);
    }

    String smsCode(String cellphone) {
        return smsCodes.get(cellphone);
    }

    /**
     * The OneID page: an account and its password, with a signature from GC02007, give a
     * single-use token for GC02008 (access_token) or GC02006 (gdToken).
     */
    JSONObject oneIdToken(JSONObject form) {
        if (!signatures.contains(form.getString("signature"))) {
            throw new Fault(Gateway.BAD_TOKEN, "签名无效");
        }
        JSONObject account = gateway.account("account", Gateway.required(form, "account"));
        if (!account.getString("password").equals(form.getString("password"))) {
            throw new Fault(Gateway.WRONG_PASSWORD, "账号或密码错误");
        }
        String token = gateway.newId(16);
        ssoTokens.put(token, account);
        JSONObject answer = Gateway.ok();
        answer.put("access_token", token);
        return answer;
    }

    private JSONObject sendSmsCode(Call call) {
        String cellphone = Gateway.required(call.body, "cellphone");
        gateway.account("cellphone", cellphone);
        String code = String.format("%06d", gateway.random.nextInt(1000000));
        smsCodes.put(cellphone, code);
        smsCodeExpiry.put(cellphone, System.currentTimeMillis() + SMS_CODE_MILLIS);
        // In this stub the code is only printed to standard output and is readable through
        // smsCode; no text message reaches the phone, as it would from the bank's gateway.
        System.out.println("SMS to " + cellphone + ": " + code);
        return Gateway.ok();
    }

    /**
     * loginType "1" logs in with the SMS code; "4" with result "0" reports a failed fingerprint.
     */
    private JSONObject smsLogin(Call call) {
        String cellphone = Gateway.required(call.body, "cellphone");
        JSONObject account = gateway.account("cellphone", cellphone);
        String loginType = Gateway.required(call.body, "loginType");
        if ("4".equals(loginType) && "0".equals(call.body.getString("result"))) {
            throw failure(account, call.body, loginType);
        }
        if (!"1".equals(loginType)) {
            throw new Fault(Gateway.BAD_REQUEST, "不支持的登录方式");
        }
        Long expiry = smsCodeExpiry.get(cellphone);
        if (expiry == null || expiry < System.currentTimeMillis()
                || !smsCodes.get(cellphone).equals(call.body.getString("shortMsg"))) {
            throw new Fault(Gateway.WRONG_SMS_CODE, "验证码错误或已失效");
        }
        smsCodes.remove(cellphone);
        smsCodeExpiry.remove(cellphone);
        return gateway.login(call, account);
    }

    private JSONObject faceLogin(Call call) {
        if (call.body.getString("realName") == null || call.body.getString("realName").isEmpty()) {
            throw new Fault(Gateway.BAD_REQUEST, "姓名不能为空");
        }
        JSONObject account = gateway.account("userIdCard", Gateway.required(call.body, "idCard"));
        if (!account.getString("realname").equals(call.body.getString("realName"))) {
            throw new Fault(Gateway.NO_ACCOUNT, "姓名与身份证号不符");
        }
        if (!Gateway.required(call.body, "idPhoto").startsWith("data:image/")) {
            throw new Fault(Gateway.BAD_REQUEST, "人脸照片无效");
        }
        return gateway.login(call, account);
    }

    private JSONObject signature(Call call) {
        String signature = gateway.newId(16);
        signatures.add(signature);
        JSONObject answer = Gateway.ok();
        answer.put("signature", signature);
        return answer;
    }

    private JSONObject tokenLogin(Call call, String tokenField) {
        JSONObject account = ssoTokens.remove(Gateway.required(call.body, tokenField));
        if (account == null) {
            throw new Fault(Gateway.BAD_TOKEN, "令牌无效或已使用");
        }
        return gateway.login(call, account);
    }

    /**
     * Fingerprint or gesture login: the device's own check (result "1") on a login type opened
     * for this account on this device. A failed check counts against the type.
     */
    private JSONObject deviceLogin(Call call) {
        JSONObject account = gateway.account("cstNo", Gateway.required(call.body, "cstNo"));
        String loginType = call.body.getString("loginType");
        if (!"1".equals(settings(account, call.body).getString(statusOf(loginType)))) {
            throw new Fault(Gateway.NOT_OPENED, "本设备未开通该登录方式");
        }
        if (!"1".equals(call.body.getString("result"))) {
            throw failure(account, call.body, loginType);
        }
        failures.remove(failureKey(account, call.body, loginType));
        return gateway.login(call, account);
    }

    /**
     * Counts a failed device check: the answer tells the tries left, and the fifth failure in a
     * row closes the login type on the device.
     */
    private Fault failure(JSONObject account, JSONObject body, String loginType) {
        String key = failureKey(account, body, loginType);
        int count = failures.merge(key, 1, Integer::sum);
        if (count < MAX_FAILURES) {
            return new Fault(Gateway.WRONG_PASSWORD, "验证失败，还可尝试" + (MAX_FAILURES - count) + "次");
        }
        failures.remove(key);
        settings(account, body).put(statusOf(loginType), "0");
        return new Fault(LOCKED_OF_STATUS.getOrDefault(statusOf(loginType), Gateway.NOT_OPENED),
                "错误次数已达" + MAX_FAILURES + "次，请使用其他方式登录");
    }

    private String failureKey(JSONObject account, JSONObject body, String loginType) {
        return account.getString("cstNo") + "/" + device(body) + "/" + statusOf(loginType);
    }

    private JSONObject logout(Call call) {
        gateway.logout(call);
        JSONObject answer = Gateway.ok();
        answer.put("code", Gateway.OK);
        answer.put("msg", "退出成功");
        return answer;
    }

    private JSONObject loginSettings(Call call) {
        JSONObject settings = settings(gateway.account("cstNo", Gateway.required(call.body, "cstNo")), call.body);
        JSONObject answer = Gateway.ok();
        answer.putAll(settings);
        answer.put("isOpenLoginType", settings.containsValue("1") ? "1" : "0");
        return answer;
    }

    private JSONObject switchLoginType(Call call) {
        return switchLoginType(gateway.user(call), call.body, "oprFlag");
    }

    private JSONObject switchLoginTypeOfBuscode(Call call) {
        JSONObject account = gateway.account("buscode", Gateway.required(call.body, "userId"));
        JSONObject answer = switchLoginType(account, call.body, "operationType");
        answer.put("result", "true");
        return answer;
    }

    private JSONObject switchLoginType(JSONObject account, JSONObject body, String flagField) {
        String status = statusOf(body.getString("loginType"));
        String flag = body.getString(flagField);
        if (!"1".equals(flag) && !"0".equals(flag)) {
            throw new Fault(Gateway.BAD_REQUEST, "缺少参数" + flagField);
        }
        JSONObject settings = settings(account, body);
        settings.put(status, flag);
        JSONObject answer = Gateway.ok();
        answer.putAll(settings);
        return answer;
    }

    private static String statusOf(String loginType) {
        String status = loginType == null ? null : STATUS_OF_LOGIN_TYPE.get(loginType);
        if (status == null) {
            throw new Fault(Gateway.BAD_REQUEST, "不支持的登录方式");
        }
        return status;
    }

    /**
     * The account's login settings on the request's device (deviceNumber, or equipmentID).
     */
    private JSONObject settings(JSONObject account, JSONObject body) {
        return settings.computeIfAbsent(account.getString("cstNo") + "/" + device(body), key -> {
            JSONObject initial = new JSONObject();
            initial.put("faceStatus", "0");
            initial.put("postureStatus", "0");
            initial.put("touchStatus", "0");
            return initial;
        });
    }

    private static String device(JSONObject body) {
        String device = body.containsKey("equipmentID") ? body.getString("equipmentID") : body.getString("deviceNumber");
        if (device == null || device.isEmpty()) {
            throw new Fault(Gateway.BAD_REQUEST, "缺少参数deviceNumber");
        }
        return device;
    }
}
