/*
 * Stand-in for the app's own API server (https://api.shop.example) and for Taobao's suggest
 * service (https://suggest.taobao.com/sug), which can't be had here. It serves both on one
 * 127.0.0.1 port from the data in data.json beside it ("{base}" there becomes this server's URL),
 * keeps users, secrets, login keys and SMS codes in memory, and serves one plain PNG for every
 * /img/ path. Every API answer is JSON {code, msg, data}: code 1 on success, 0 with a readable msg
 * on a logical failure, with HTTP 200, or 401 where the endpoint needs a user and qiemssecret is
 * missing or unknown; /sug answers as the suggest service does, {result, magic}.
 *
 * Alone: java -cp <classes>:<gson> shop.ShopServer [port]   (default 8080)
 * In-process: String url = ShopServer.start(); ... ShopServer.stop();
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopServer implements HttpHandler {
    /** The salt LoginPresenter and BindPhoneActivity put around the signed content. */
    static final String SALT = "YOUR_SIGN_SALT";
    /** A login timestamp may be this far from the server clock. */
    static final long FRESH_MS = 5 * 60 * 1000;
    static final int PAGE_SIZE = 10;
    static final String LOGIN_FIRST = "请先登录";
    static final String[] USER_KEYS = {"mobile", "level_des", "today_amount", "month_amount", "amount",
            "nick_name", "invitation_code", "avatar_url"};

    private static ShopServer running;
    private static byte[] png;

    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private final List<JsonObject> users = new ArrayList<>();
    /** login key -> user who still has to give an invitation code */
    private final Map<String, JsonObject> inviteKeys = new HashMap<>();
    /** login key -> user who still has to bind a phone */
    private final Map<String, JsonObject> bindKeys = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();

    public ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        data = new JsonParser().parse(resource("data.json").replace("{base}", base)).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.add(user.getAsJsonObject());
        }
        http.createContext("/", this);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server on " + server.base);
    }

    /** Starts a fresh server (state as in data.json) on a free port and returns its base URL. */
    public static synchronized String start() {
        stop();
        try {
            running = new ShopServer(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return running.base;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The last SMS code the running server "sent" to this mobile, or null. */
    public static String smsCode(String mobile) {
        synchronized (running) {
            return running.smsCodes.get(mobile);
        }
    }

    /** The parameters of each request posted to /log/ad, /log/coupon or /sys/push, in order. */
    public static List<Map<String, String>> records(String path) {
        synchronized (running) {
            List<Map<String, String>> list = running.records.get(path);
            return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(list);
        }
    }

    /** Runs the action while the running server answers nothing; requests sent meanwhile wait for it. */
    public static void whileBusy(Runnable action) {
        synchronized (running) {
            action.run();
        }
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", png());
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equals(exchange.getRequestMethod())) {
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            String secret = exchange.getRequestHeaders().getFirst("qiemssecret");
            if (empty(secret)) {
                secret = params.get("qiemssecret");
            }
            JsonObject answer = answer(exchange.getRequestMethod(), path, params, userOf(secret));
            // 需要用户的接口在 qiemssecret 缺失或未知时答 401
            send(exchange, LOGIN_FIRST.equals(str(answer, "msg")) ? 401 : 200,
                    "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(String method, String path, Map<String, String> p, JsonObject user) {
        switch (path) {
            case "/sys/timestamp":
                JsonObject answer = ok(null);
                answer.addProperty("timestamp", System.currentTimeMillis());
                return answer;
            case "/sys/config":
                return ok(data.get("config"));
            case "/sys/push":
                if (user == null) {
                    return fail(LOGIN_FIRST);
                }
                p.put("unionid", user.get("unionid").getAsString());
                return record(path, p);
            case "/login/app":
                return login(p);
            case "/login/invitation_code":
                return "POST".equals(method) ? invite(p) : inviter(p.get("invitation_code"));
            case "/login/verification_code":
                return sendSmsCode(p);
            case "/login/bind_mobile":
                return bindMobile(p);
            case "/login/out":
                if (user == null) {
                    return fail(LOGIN_FIRST);
                }
                user.remove("secret");
                return ok(null);
            case "/user/info":
            case "/user/info_detail":
                if (user == null) {
                    return fail(LOGIN_FIRST);
                }
                JsonObject info = new JsonObject();
                for (String key : USER_KEYS) {
                    info.add(key, user.get(key));
                }
                return ok(info);
            case "/product/nav":
                JsonArray tabs = new JsonArray();
                for (JsonElement category : data.getAsJsonArray("categories")) {
                    JsonObject tab = new JsonObject();
                    tab.add("id", category.getAsJsonObject().get("id"));
                    tab.add("category_name", category.getAsJsonObject().get("category_name"));
                    tabs.add(tab);
                }
                return ok(tabs);
            case "/product/hot_words":
                return ok(data.get("hot_words"));
            case "/product/guess":
                return guess(p.get("words") == null ? "" : p.get("words"));
            case "/ad/general":
                return ok(data.get("banners"));
            case "/ad/full_screen":
                return ok(data.get("full_screen"));
            case "/ad/pop_up":
                return ok(data.get("pop_up"));
            case "/log/ad":
            case "/log/coupon":
                return record(path, p);
            case "/sug":
                return suggest(p.get("q") == null ? "" : p.get("q").trim());
        }
        if (path.startsWith("/product/coupon/")) {
            return coupons(path.substring("/product/coupon/".length()), p.get("category_id"));
        }
        return fail("没有这个接口: " + path);
    }

    /** New account: 1 with an invite key; known account without phone: 2 with a bind key; else 0 with its secret. */
    private JsonObject login(Map<String, String> p) {
        if (!loginSignOk(p)) {
            return fail("签名错误");
        }
        long timestamp;
        try {
            timestamp = Long.parseLong(p.get("timestamp"));
        } catch (NumberFormatException e) {
            return fail("时间戳错误");
        }
        if (Math.abs(System.currentTimeMillis() - timestamp) > FRESH_MS) {
            return fail("请求已过期，请重新登录");
        }
        String unionid = p.get("unionid");
        if (empty(unionid)) {
            return fail("缺少unionid");
        }
        JsonObject user = find("unionid", unionid);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("unionid", unionid);
            user.addProperty("nick_name", p.get("nickname"));
            user.addProperty("avatar_url", p.get("headimgurl"));
            user.addProperty("mobile", "");
            user.addProperty("level_des", "普通会员");
            user.addProperty("today_amount", "0.00");
            user.addProperty("month_amount", "0.00");
            user.addProperty("amount", "0.00");
            users.add(user);
        }
        JsonObject result = new JsonObject();
        if (!empty(str(user, "mobile"))) {
            if (empty(str(user, "secret"))) {
                user.addProperty("secret", token(16));
            }
            result.addProperty("is_invitation", 0);
            result.addProperty("qiems_secret", str(user, "secret"));
        } else if (!empty(str(user, "inviter"))) {
            result.addProperty("is_invitation", 2);
            result.addProperty("key", newKey(bindKeys, user));
        } else {
            result.addProperty("is_invitation", 1);
            result.addProperty("key", newKey(inviteKeys, user));
        }
        return ok(result);
    }

    /** The app signs SALT + key+value of every non-empty parameter in key order + SALT. */
    private static boolean loginSignOk(Map<String, String> p) {
        List<String> names = new ArrayList<>(p.keySet());
        names.remove("sign");
        names.remove("qiemssecret");
        Collections.sort(names);
        StringBuilder sb = new StringBuilder(SALT);
        for (String name : names) {
            String value = p.get(name);
            if (!value.isEmpty()) {
                sb.append(name).append(value);
            }
        }
        sb.append(SALT);
        return md5(sb.toString()).toUpperCase().equals(p.get("sign"));
    }

    private JsonObject inviter(String code) {
        JsonObject inviter = empty(code) ? null : find("invitation_code", code);
        if (inviter == null) {
            return fail("邀请码不存在");
        }
        JsonObject result = new JsonObject();
        result.add("nick_name", inviter.get("nick_name"));
        result.add("avatar_url", inviter.get("avatar_url"));
        return ok(result);
    }

    private JsonObject invite(Map<String, String> p) {
        JsonObject user = inviteKeys.get(p.get("key"));
        if (user == null) {
            return fail("登录已失效，请重新登录");
        }
        String code = p.get("invitation_code");
        if (empty(code) || find("invitation_code", code) == null) {
            return fail("邀请码不正确");
        }
        inviteKeys.remove(p.get("key"));
        user.addProperty("inviter", code);
        JsonObject result = new JsonObject();
        result.addProperty("key", newKey(bindKeys, user));
        return ok(result);
    }

    private JsonObject sendSmsCode(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (empty(mobile)) {
            return fail("请输入手机号");
        }
        if (!md5(SALT + mobile + SALT).toUpperCase().equals(p.get("sign"))) {
            return fail("签名错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        // No SMS goes out here: the code is only printed and kept for smsCode, whereas the real
        // endpoint must get it to the phone.
        System.out.println("[ShopServer] SMS code for " + mobile + ": " + code);
        JsonObject answer = ok(null);
        answer.addProperty("msg", "验证码已发送");
        return answer;
    }

    private JsonObject bindMobile(Map<String, String> p) {
        JsonObject user = bindKeys.get(p.get("key"));
        if (user == null) {
            return fail("登录已失效，请重新登录");
        }
        String mobile = p.get("mobile");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(p.get("code"))) {
            return fail("验证码不正确");
        }
        smsCodes.remove(mobile);
        bindKeys.remove(p.get("key"));
        user.addProperty("mobile", mobile);
        if (empty(str(user, "invitation_code"))) {
            String invitationCode;
            do {
                invitationCode = token(3).toUpperCase();
            } while (find("invitation_code", invitationCode) != null);
            user.addProperty("invitation_code", invitationCode);
        }
        user.addProperty("secret", token(16));
        JsonObject result = new JsonObject();
        result.addProperty("qiems_secret", str(user, "secret"));
        return ok(result);
    }

    /** Page n (from 1) of the category's products, PAGE_SIZE a page, [] past the last. */
    private JsonObject coupons(String page, String categoryId) {
        int n;
        try {
            n = Integer.parseInt(page);
        } catch (NumberFormatException e) {
            return fail("页码错误");
        }
        JsonArray list = new JsonArray();
        for (JsonElement category : data.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("id").getAsString().equals(categoryId)) {
                JsonArray products = category.getAsJsonObject().getAsJsonArray("products");
                for (int i = Math.max(0, (n - 1) * PAGE_SIZE); n >= 1 && i < Math.min(n * PAGE_SIZE, products.size()); i++) {
                    list.add(products.get(i));
                }
            }
        }
        return ok(list);
    }

    /** A product whose title or num_iid the words hold: type 2; a hot word they hold: type 1; else type 0. */
    private JsonObject guess(String words) {
        JsonObject result = new JsonObject();
        if (!words.isEmpty()) {
            for (JsonElement category : data.getAsJsonArray("categories")) {
                for (JsonElement element : category.getAsJsonObject().getAsJsonArray("products")) {
                    JsonObject product = element.getAsJsonObject();
                    if (words.contains(str(product, "title")) || words.contains(str(product, "num_iid"))) {
                        result = product.deepCopy();
                        result.addProperty("type", 2);
                        result.addProperty("content", str(product, "title"));
                        return ok(result);
                    }
                }
            }
            for (JsonElement hotWord : data.getAsJsonArray("hot_words")) {
                if (words.contains(hotWord.getAsString())) {
                    result.addProperty("type", 1);
                    result.addProperty("content", hotWord.getAsString());
                    return ok(result);
                }
            }
        }
        result.addProperty("type", 0);
        return ok(result);
    }

    /** Suggest words starting with q as result rows, with a magic row {index, data} for those that have labels. */
    private JsonObject suggest(String q) {
        JsonArray result = new JsonArray();
        JsonArray magic = new JsonArray();
        if (!q.isEmpty()) {
            for (JsonElement element : data.getAsJsonArray("suggest")) {
                JsonObject word = element.getAsJsonObject();
                if (str(word, "word").startsWith(q)) {
                    JsonArray row = new JsonArray();
                    row.add(word.get("word"));
                    result.add(row);
                    if (word.has("labels")) {
                        JsonObject labels = new JsonObject();
                        labels.addProperty("index", String.valueOf(result.size()));
                        labels.add("data", word.get("labels"));
                        magic.add(labels);
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.add("magic", magic);
        return answer;
    }

    private JsonObject record(String path, Map<String, String> p) {
        if (!records.containsKey(path)) {
            records.put(path, new ArrayList<Map<String, String>>());
        }
        records.get(path).add(p);
        return ok(null);
    }

    private JsonObject userOf(String secret) {
        return empty(secret) ? null : find("secret", secret);
    }

    private JsonObject find(String key, String value) {
        for (JsonObject user : users) {
            if (value.equals(str(user, key))) {
                return user;
            }
        }
        return null;
    }

    private String newKey(Map<String, JsonObject> keys, JsonObject user) {
        String key = token(16);
        keys.put(key, user);
        return key;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", "ok");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** 32 lower-case hex digits of the MD5 of the UTF-8 bytes, as the app's MD5Util gives. */
    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (empty(form)) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** One solid-colour 64x64 PNG, drawn once. */
    private static synchronized byte[] png() throws IOException {
        if (png == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xF2, 0x5C, 0x3B));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream(name)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
