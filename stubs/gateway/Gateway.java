// Stand-in for the app's RPC gateway and backend (a server of its own): answers the operations the app posts, from each request and the server's own state.
package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * The app posts each call to /mgw with the header Operation-Type and the JSON array of the client
 * method's arguments, whose first element holds _requestBody {header, body}. The GC..., WEB...
 * and test... operations answer {header {iCIFID}, body {errorCode, errorMsg, ...}}; the MC... and
 * MP... operations carry errorCode, errorMsg and the session mp_sId in the header. A login
 * answers the new session's id as header iCIFID, and the app sends it back in later headers; a
 * session unused for longer than the timeout is gone (GAS0000001). /oneid/token stands in for the
 * OneID login page: it turns a GC02007 signature, an account and its password into an SSO token.
 * /ad/ serves the pictures of the ad floors (MC0006). /u/port/list stands in for the news portal
 * that the Affair tab reads over plain HTTP: a page of the seed's articles.
 */
public class Gateway {

    static final String OK = "0";
    static final String BAD_REQUEST = "GW0000001";
    static final String NO_ACCOUNT = "GW0000002";
    static final String WRONG_SMS_CODE = "GW0000003";
    static final String WRONG_PASSWORD = "GW0000004";
    static final String BAD_TOKEN = "GW0000005";
    static final String NOT_OPENED = "GW0000006";
    static final String LOGIN_TIME_OUT = "GAS0000001";

    private static final String OPERATION_PREFIX = "com.tellelio.";
    private static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000;

    final JSONObject seed;
    final SecureRandom random = new SecureRandom();
    private final long sessionTimeoutMillis;
    private final Map<String, Function<Call, JSONObject>> operations = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final AccountOps accountOps = new AccountOps(this);
    private final HttpServer server;

    /**
     * Usage: Gateway port [seed file], the seed file by default stubs/gateway/seed.json.
     */
    public static void main(String[] args) throws IOException {
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/gateway/seed.json");
        new Gateway(Integer.parseInt(args[0]), seed, SESSION_TIMEOUT_MILLIS).start();
    }

    /**
     * Port 0 takes a free port; the server listens on the loopback address only.
     */
    public Gateway(int port, Path seedFile, long sessionTimeoutMillis) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        this.sessionTimeoutMillis = sessionTimeoutMillis;
        accountOps.register(operations);
        new ServiceOps(this).register(operations);
        new IfpClientOps(this).register(operations);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mgw", this::handleCall);
        server.createContext("/oneid/token", this::handleOneIdToken);
        server.createContext("/ad/", this::handleAdImage);
        server.createContext("/u/port/list", this::handleNews);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The last SMS code sent to cellphone and not yet used, or null; this is the phone's inbox.
     */
    public synchronized String smsCode(String cellphone) {
        return accountOps.smsCode(cellphone);
    }

    private void handleCall(HttpExchange exchange) throws IOException {
        String operation = exchange.getRequestHeaders().getFirst("Operation-Type");
        String code = operation != null && operation.startsWith(OPERATION_PREFIX)
                ? operation.substring(OPERATION_PREFIX.length()) : "";
        if (!operations.containsKey(code)) {
            reply(exchange, 404, "unknown operation " + operation);
            return;
        }
        JSONObject request;
        try {
            request = JSON.parseArray(read(exchange)).getJSONObject(0).getJSONObject("_requestBody");
        } catch (RuntimeException e) {
            reply(exchange, 400, "request is not a JSON array holding _requestBody");
            return;
        }
        String answer;
        synchronized (this) {
            answer = answer(code, request == null ? new JSONObject() : request).toJSONString();
        }
        reply(exchange, 200, answer);
    }

    String adImageUrl(String name) {
        return "http://" + server.getAddress().getHostString() + ":" + getPort() + "/ad/" + name;
    }

    /**
     * An ad picture that a floor names: a plain PNG of one colour.
     */
    private void handleAdImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/ad/".length());
        if (!publishedAd(name)) {
            reply(exchange, 404, "no ad picture " + name);
            return;
        }
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x4794FF));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private boolean publishedAd(String name) {
        for (Object floors : seed.getJSONObject("ads").values()) {
            for (Object floor : (JSONArray) floors) {
                for (Object picture : ((JSONObject) floor).getJSONArray("styleInfoList")) {
                    if (name.equals(((JSONObject) picture).getString("picName"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void handleOneIdToken(HttpExchange exchange) throws IOException {
        JSONObject form = JSON.parseObject(read(exchange));
        JSONObject answer;
        synchronized (this) {
            try {
                answer = accountOps.oneIdToken(form);
            } catch (Fault fault) {
                answer = fault.answer();
            }
        }
        reply(exchange, 200, answer.toJSONString());
    }

    private JSONObject answer(String code, JSONObject request) {
        JSONObject header = request.getJSONObject("header");
        JSONObject body = request.getJSONObject("body");
        Call call = new Call(header == null ? new JSONObject() : header, body == null ? new JSONObject() : body);
        boolean mcOrMp = code.startsWith("MC") || code.startsWith("MP");
        String sessionId = mcOrMp ? keepSession(call.header.getString("mp_sId")) : null;
        JSONObject answer;
        try {
            answer = operations.get(code).apply(call);
        } catch (Fault fault) {
            answer = fault.answer();
        }
        JSONObject replyHeader = new JSONObject();
        replyHeader.put("transId", call.header.getString("transId"));
        if (mcOrMp) {
            replyHeader.put("transCode", code);
            replyHeader.put("errorCode", answer.remove("errorCode"));
            replyHeader.put("errorMsg", answer.remove("errorMsg"));
            replyHeader.put("mp_sId", sessionId);
        } else {
            replyHeader.put("iCIFID", call.iCIFID);
        }
        JSONObject reply = new JSONObject();
        reply.put("header", replyHeader);
        reply.put("body", answer);
        return reply;
    }

    /**
     * MC and MP sessions carry no login: a live session is kept, any other gets a new one.
     */
    private String keepSession(String sessionId) {
        if (sessionId != null && live(sessionId) != null) {
            return sessionId;
        }
        String newId = newId(16);
        sessions.put(newId, new Session(null));
        return newId;
    }

    private Session live(String sessionId) {
        Session session = sessions.get(sessionId);
        long now = System.currentTimeMillis();
        if (session != null && now - session.lastUse > sessionTimeoutMillis) {
            sessions.remove(sessionId);
            return null;
        }
        if (session != null) {
            session.lastUse = now;
        }
        return session;
    }

    /**
     * The account of the call's login session (header iCIFID).
     */
    JSONObject user(Call call) {
        Session session = call.iCIFID.isEmpty() ? null : live(call.iCIFID);
        if (session == null || session.account == null) {
            throw new Fault(LOGIN_TIME_OUT, "登录超时，请重新登录");
        }
        return session.account;
    }

    /**
     * Starts a login session for account and answers the user's details (the app's UserBean).
     */
    JSONObject login(Call call, JSONObject account) {
        call.iCIFID = newId(16);
        sessions.put(call.iCIFID, new Session(account));
        JSONObject user = ok();
        user.putAll(account);
        user.remove("account");
        user.remove("password");
        user.put("userInfoToken", call.iCIFID);
        return user;
    }

    void logout(Call call) {
        user(call);
        sessions.remove(call.iCIFID);
    }

    JSONObject account(String field, String value) {
        for (Object account : seed.getJSONArray("accounts")) {
            if (value.equals(((JSONObject) account).getString(field))) {
                return (JSONObject) account;
            }
        }
        throw new Fault(NO_ACCOUNT, "用户不存在");
    }

    static String required(JSONObject body, String key) {
        String value = body.getString(key);
        if (value == null || value.isEmpty()) {
            throw new Fault(BAD_REQUEST, "缺少参数" + key);
        }
        return value;
    }

    static JSONObject ok() {
        JSONObject body = new JSONObject();
        body.put("errorCode", OK);
        body.put("errorMsg", "");
        return body;
    }

    String newId(int bytes) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            id.append(String.format("%02x", random.nextInt(256)));
        }
        return id.toString();
    }

    /**
     * Page curPage (from 1) of PageSize articles.
     */
    private void handleNews(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        JSONArray news = seed.getJSONArray("news");
        int size = Integer.parseInt(query.getOrDefault("PageSize", "15"));
        int from = Math.min((Integer.parseInt(query.getOrDefault("curPage", "1")) - 1) * size, news.size());
        JSONObject data = new JSONObject();
        data.put("list", new JSONArray(news.subList(from, Math.min(from + size, news.size()))));
        data.put("total", news.size());
        JSONObject answer = new JSONObject();
        answer.put("data", data);
        reply(exchange, 200, answer.toJSONString());
    }

    private static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (status == 200 ? "application/json" : "text/plain") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * One call: its request header and body, and the login session id its answer names.
     */
    static final class Call {
        final JSONObject header;
        final JSONObject body;
        String iCIFID;

        Call(JSONObject header, JSONObject body) {
            this.header = header;
            this.body = body;
            iCIFID = header.getString("iCIFID") == null ? "" : header.getString("iCIFID");
        }
    }

    /**
     * A refused call: answered as {errorCode, errorMsg}.
     */
    static final class Fault extends RuntimeException {
        final String code;

        Fault(String code, String message) {
            super(message);
            this.code = code;
        }

        JSONObject answer() {
            JSONObject body = new JSONObject();
            body.put("errorCode", code);
            body.put("errorMsg", getMessage());
            return body;
        }
    }

    private static final class Session {
        final JSONObject account;
        long lastUse = System.currentTimeMillis();

        Session(JSONObject account) {
            this.account = account;
        }
    }
}
