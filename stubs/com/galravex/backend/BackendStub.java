// Stand-in for the SDK's backend (the game platform's account and payment server), which cannot be
// had here: a JDK HTTP server on a free local port with in-memory users, tokens, orders and codes.
// An order stays unpaid until a test marks it paid; a sent code is random and read by the test.
package com.galravex.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStub {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Set<String> orders = ConcurrentHashMap.newKeySet();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tmpTokens = new ConcurrentHashMap<>();
    private final List<String[]> posts = new ArrayList<>();
    private final Set<String> paidOrders = ConcurrentHashMap.newKeySet();
    /** One-key login switch handed out by sdk/yidun: 1 on, 0 off. */
    public volatile int yidunSwitch = 1;
    /** False: sdk/yidun leaves out the business id. */
    public volatile boolean yidunBusinessId = true;
    /** False: sdk/privacy answers success with no data. */
    public volatile boolean privacyData = true;

    private BackendStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStub start() throws IOException {
        return new BackendStub();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The forms posted to a path, oldest first. */
    public synchronized List<Map<String, String>> posts(String path) {
        List<Map<String, String>> result = new ArrayList<>();
        for (String[] post : posts) {
            if (post[0].equals(path)) {
                result.add(parse(post[1]));
            }
        }
        return result;
    }

    public void markPaid(String orderNo) {
        paidOrders.add(orderNo);
    }

    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (this) {
            posts.add(new String[]{path, body});
        }
        Map<String, Object> answer = answer(path, parse(body));
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> form) {
        switch (path) {
            case "sdk/init":
                return ok(map("ks_appkey", "ks-app-key", "ks_channek", form.get("channel"), "ks_appname", "demo",
                        "userActionSetId", "gdt-action-set", "appSecretKey", "gdt-secret"));
            case "sdk/app_param":
                return ok(map("switch", 0, "saf_appid", "saf-" + form.get("appid")));
            case "sdk/privacy":
                return !privacyData ? ok(null) : ok(map("protocol", url() + "protocol", "share_list", url() + "share_list",
                        "register_agree", url() + "register_agree", "children_privacy", url() + "children_privacy",
                        "privacy_agree", url() + "privacy_agree"));
            case "sdk/yidun":
                return ok(map("businessId", yidunBusinessId ? "business-" + form.get("appid") : null, "switch", yidunSwitch));
            case "sdk/collect":
            case "sdk/change_game":
            case "sdk/anti":
                return ok(null);
            case "user/yidun_login":
                if (form.getOrDefault("yidun_token", "").isEmpty() || form.getOrDefault("access_token", "").isEmpty()) {
                    return error(1001, "一键登录校验失败");
                }
                // A mobile number checked by the carrier counts as real-named.
                String mobile = "138" + (10000000 + random.nextInt(90000000));
                return login(register(mobile, "", mobile, 1), true);
            case "user/login": {
                Map<String, Object> user = users.get(form.getOrDefault("account", ""));
                if (user == null) {
                    return login(register(form.get("account"), form.get("password"), "", 0), true);
                }
                if (!user.get("password").equals(form.get("password"))) {
                    return error(1002, "账号或密码错误");
                }
                return login(user, false);
            }
            case "user/check_token": {
                String account = tokens.get(form.getOrDefault("token", ""));
                return account == null ? error(1003, "登录已过期，请重新登录") : login(users.get(account), false);
            }
            case "user/real_name":
                return realName(form);
            case "pay/order": {
                String orderNo = "SO" + System.currentTimeMillis() + random.nextInt(1000);
                orders.add(orderNo);
                return ok(map("order_no", orderNo));
            }
            case "pay/status": {
                String orderNo = form.getOrDefault("order_no", "");
                if (!orders.contains(orderNo)) {
                    return error(1005, "订单不存在");
                }
                return paidOrders.contains(orderNo) ? ok(map("order_no", orderNo)) : error(1006, "订单未支付");
            }
            case "user/send_code":
                codes.put(form.getOrDefault("mobile", ""), String.valueOf(100000 + random.nextInt(900000)));
                return ok(null);
            case "user/check_code": {
                String code = codes.get(form.getOrDefault("mobile", ""));
                if (code == null || !code.equals(form.get("code"))) {
                    return error(1007, "验证码错误");
                }
                codes.remove(form.get("mobile"));
                String tmpToken = UUID.randomUUID().toString();
                tmpTokens.put(tmpToken, form.get("mobile"));
                return ok(map("tmpToken", tmpToken));
            }
            case "user/set_password": {
                Map<String, Object> user = users.get(form.getOrDefault("account", ""));
                if (tmpTokens.remove(form.getOrDefault("tmpToken", "")) == null || user == null) {
                    return error(1008, "验证已失效");
                }
                user.put("password", form.get("password"));
                return ok(null);
            }
            default:
                return error(404, "unknown path " + path);
        }
    }

    private Map<String, Object> register(String account, String password, String mobile, int ageStatus) {
        Map<String, Object> user = map("uid", String.valueOf(1000 + users.size()), "userName", account,
                "password", password, "mobile", mobile, "ageStatus", ageStatus);
        users.put(account, user);
        return user;
    }

    private Map<String, Object> login(Map<String, Object> user, boolean firstLogin) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, (String) user.get("userName"));
        return ok(map("uid", user.get("uid"), "token", token, "userName", user.get("userName"),
                "mobile", user.get("mobile"), "ageStatus", user.get("ageStatus"), "open_chat_service", 1,
                "chat_service", "QQ 800800800", "bind_phone", 1, "is_first_login", firstLogin));
    }

    /** An 18-digit id number: ageStatus 1 for an adult, 2 for a minor. */
    private Map<String, Object> realName(Map<String, String> form) {
        String idCard = form.getOrDefault("id_card", "");
        if (!idCard.matches("\\d{17}[\\dXx]") || form.getOrDefault("name", "").isEmpty()) {
            return error(1004, "身份信息有误");
        }
        int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(idCard.substring(6, 10));
        int ageStatus = age >= 18 ? 1 : 2;
        for (Map<String, Object> user : users.values()) {
            if (user.get("uid").equals(form.get("uid"))) {
                user.put("ageStatus", ageStatus);
            }
        }
        return ok(map("ageStatus", ageStatus));
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = map("code", 200, "msg", "success");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> error(int code, String msg) {
        return map("code", code, "msg", msg);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
