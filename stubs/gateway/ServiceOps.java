// Part of the gateway stand-in (a server of its own): policies, appointments, UnionPay orders, keyboard keys, banners and the social-card link.
package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import gateway.Gateway.Call;
import gateway.Gateway.Fault;

class ServiceOps {

    private final Gateway gateway;
    /**
     * The secure keyboard's public key (an SM2 point, 128 hex digits), made once per server.
     */
    private final String keyboardPublicKey;
    private final Map<String, JSONObject> orders = new HashMap<>();

    ServiceOps(Gateway gateway) {
        this.gateway = gateway;
        // newId gives 64 random bytes as 128 hex digits, so this key is almost surely not a point
        // on the SM2 curve, whereas a real SM2 public key always is.
        keyboardPublicKey = gateway.newId(64);
    }

    void register(Map<String, Function<Call, JSONObject>> operations) {
        operations.put("GC13002", this::policies);
        operations.put("GC09001", this::submitAppointment);
        operations.put("GC11001", this::makeOrder);
        operations.put("GC11002", this::orderResult);
        operations.put("WEB030009", this::keyboardParams);
        operations.put("GC12002", this::socialCardUrl);
        operations.put("test007", this::banners);
    }

    /**
     * One page (offset, limit) of a category's policies.
     */
    private JSONObject policies(Call call) {
        JSONArray docs = gateway.seed.getJSONObject("policies").getJSONArray(Gateway.required(call.body, "categories"));
        int offset;
        int limit;
        try {
            offset = Integer.parseInt(Gateway.required(call.body, "offset"));
            limit = Integer.parseInt(Gateway.required(call.body, "limit"));
        } catch (NumberFormatException e) {
            offset = -1;
            limit = 0;
        }
        if (docs == null || offset < 0 || limit <= 0) {
            throw new Fault(Gateway.BAD_REQUEST, "分类或分页参数错误");
        }
        JSONObject answer = Gateway.ok();
        answer.put("docs", docs.subList(Math.min(offset, docs.size()), Math.min(offset + limit, docs.size())));
        return answer;
    }

    /**
     * data is the JSON text the page reads: code "1" for an appointment of the logged-in user.
     */
    private JSONObject submitAppointment(Call call) {
        JSONObject user = gateway.user(call);
        String yyNumber = Gateway.required(call.body, "yyNumber");
        JSONObject data = new JSONObject();
        data.put("code", "0");
        data.put("msg", "预约号不存在");
        for (Object item : gateway.seed.getJSONArray("appointments")) {
            JSONObject appointment = (JSONObject) item;
            if (yyNumber.equals(appointment.getString("yyNumber"))
                    && user.getString("userIdCard").equals(appointment.getString("userIdCard"))) {
                data = (JSONObject) appointment.clone();
                data.remove("userIdCard");
                data.put("code", "1");
            }
        }
        JSONObject answer = Gateway.ok();
        answer.put("data", data.toJSONString());
        return answer;
    }

    /**
     * txnAmt is in fen. The order stays unpaid: no payment ever reaches this server.
     */
    private JSONObject makeOrder(Call call) {
        JSONObject answer;
        try {
            JSONObject user = gateway.user(call);
            String txnAmt = Gateway.required(call.body, "txnAmt");
            if (!txnAmt.matches("[1-9][0-9]{0,9}")) {
                throw new Fault(Gateway.BAD_REQUEST, "金额无效");
            }
            JSONObject order = new JSONObject();
            order.put("orderId", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + gateway.newId(4));
            order.put("txnTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            order.put("tn", gateway.newId(10));
            order.put("txnAmt", txnAmt);
            order.put("cstNo", user.getString("cstNo"));
            order.put("txnResult", "unpaid");
            orders.put(order.getString("orderId"), order);
            answer = Gateway.ok();
            answer.put("tn", order.getString("tn"));
            answer.put("orderId", order.getString("orderId"));
            answer.put("txnTime", order.getString("txnTime"));
        } catch (Fault fault) {
            answer = fault.answer();
            answer.put("tn", "");
            answer.put("orderId", "");
            answer.put("txnTime", "");
        }
        return answer;
    }

    private JSONObject orderResult(Call call) {
        JSONObject answer;
        try {
            JSONObject user = gateway.user(call);
            JSONObject order = orders.get(Gateway.required(call.body, "orderId"));
            if (order == null || !order.getString("txnTime").equals(call.body.getString("txnTime"))
                    || !order.getString("cstNo").equals(user.getString("cstNo"))) {
                throw new Fault(Gateway.BAD_REQUEST, "订单不存在");
            }
            answer = Gateway.ok();
            answer.put("txnResult", order.getString("txnResult"));
        } catch (Fault fault) {
            answer = fault.answer();
            answer.put("txnResult", "");
        }
        return answer;
    }

    /**
     * The keyboard's key and a fresh random number for each request.
     */
    private JSONObject keyboardParams(Call call) {
        JSONObject answer = Gateway.ok();
        answer.put("publicKey", keyboardPublicKey);
        answer.put("randomNum", gateway.newId(16));
        answer.put("reqId", call.header.getString("transId"));
        return answer;
    }

    private JSONObject socialCardUrl(Call call) {
        JSONObject user = gateway.user(call);
        if (!user.getString("userIdCard").equals(call.body.getString("userIdCard"))) {
            throw new Fault(Gateway.BAD_REQUEST, "身份证号与登录用户不符");
        }
        JSONObject answer = Gateway.ok();
        answer.put("url", gateway.seed.getString("socialCardUrl") + user.getString("cstNo"));
        return answer;
    }

    private JSONObject banners(Call call) {
        JSONObject answer = Gateway.ok();
        answer.put("photoList", gateway.seed.getJSONArray("banners"));
        return answer;
    }
}
