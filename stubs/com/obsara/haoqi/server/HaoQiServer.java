/*
 * HaoQi API server STAND-IN: a small working replacement of the HaoQi REST server the app talks to, written for
 * this project (it is not the maker's server code). JDK HttpServer + Gson, state kept in memory, seeded from
 * stubs/haoqi-seed.json (system property haoqi.seed overrides the path; read relative to the project directory).
 * It serves what com.obsara.haoqi.api.ApiService declares, with the envelope ApiResult/ApiNextResult parse:
 * {"meta":{"code":"","message":""},"data":...} on success, a non-empty meta (code + message) on error.
 * "Data" bodies {"data":"<cipher>"} are decrypted with the app's Encryptor key. SMS codes are not sent: they are
 * printed on stdout and readable in the same JVM through lastCode(phone).
 * Start: main(args) (port = args[0], default 8765 = the app's api_base_url), or start(port)/stop() from tests.
 */
package com.obsara.haoqi.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obsara.haoqi.api.Encryptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class HaoQiServer {
    public static final int DEFAULT_PORT = 8765;

    /** An error answered in the envelope's meta. */
    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Account {
        String userId, phone, password, wx, name, avatar = "", token;
        int gender, age;
        boolean isInfoGuide;
        final List<JsonObject> im = new ArrayList<>(), comments = new ArrayList<>(), presents = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();   // by phone
    private final Map<String, String> codes = new HashMap<>();             // phone -> last SMS code
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final JsonObject seed;
    private HttpServer server;
    private int ids;
    private int requests;

    public HaoQiServer() throws IOException {
        this(Paths.get(System.getProperty("haoqi.seed", "stubs/haoqi-seed.json")));
    }

    public HaoQiServer(Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = newAccount(o.get("phone").getAsString(), o.get("password").getAsString(), null);
            a.userId = o.get("userId").getAsString();
            a.name = o.get("name").getAsString();
            a.avatar = o.get("avatar").getAsString();
            a.gender = o.get("gender").getAsInt();
            a.age = o.get("age").getAsInt();
            a.isInfoGuide = o.get("isInfoGuide").getAsBoolean();
            a.im.clear();
            for (JsonElement m : o.getAsJsonArray("im")) a.im.add(m.getAsJsonObject());
            for (JsonElement c : o.getAsJsonArray("comments")) a.comments.add(c.getAsJsonObject());
        }
    }

    public static void main(String[] args) throws IOException {
        new HaoQiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    public synchronized HaoQiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        System.out.println("HaoQi server stand-in listening on http://127.0.0.1:" + getPort() + "/");
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** How many requests the server has answered. */
    public synchronized int requestCount() {
        return requests;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        requests++;
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        JsonObject envelope = new JsonObject();
        JsonObject meta = new JsonObject();
        try {
            Object data = route(route, query, body, exchange.getRequestHeaders().getFirst("token"), envelope);
            meta.addProperty("code", "");
            meta.addProperty("message", "");
            envelope.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            if (e.code.equals("NotFound")) status = 404;
            meta.addProperty("code", e.code);
            meta.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            meta.addProperty("code", "ServerError");
            meta.addProperty("message", String.valueOf(e));
        }
        envelope.add("meta", meta);
        System.out.println("[haoqi-server] " + route + " -> " + (meta.get("code").getAsString().isEmpty() ? "ok" : meta.get("code").getAsString()));
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String route, Map<String, String> q, String body, String token, JsonObject envelope) {
        String[] p = route.split(" ", 2)[1].split("/");
        switch (route) {
            case "POST user/code": return sendCode(str(decrypt(body), "phone"));
            case "POST user/code/verify": {
                JsonObject v = json(body);
                checkCode(str(v, "phone"), str(v, "verifyCode"));
                return success();
            }
            case "POST user/exist": return exists(decrypt(body));
            case "GET user/bind": {
                Account a = accounts.get(q.get("phone"));
                return single("isBind", a != null && a.wx != null);
            }
            case "POST user/login": return login(decrypt(body));
            case "POST user/register": return register(decrypt(body));
            case "POST user/password/reset": return resetPassword(decrypt(body));
            case "POST user/wechat/phone": return bindPhoneWechat(decrypt(body));
            case "POST user/wechat": return bindWechat(auth(token), decrypt(body));
            case "POST user/profile": return updateProfile(auth(token), decrypt(body));
            case "GET user/avatar/token": {
                Account a = auth(token);
                JsonObject t = new JsonObject();
                t.addProperty("name", "avatar/" + a.userId + "-" + (++ids) + ".jpg");
                t.addProperty("token", UUID.randomUUID().toString());
                return t;
            }
            case "GET user/mine": {
                Account a = auth(token);
                JsonObject u = userJson(a);
                u.remove("phone");
                return u;
            }
            case "GET app/info": return seed.get("app");
            case "GET faqs": return seed.get("faqs");
            case "GET messages/count": {
                Account a = auth(token);
                JsonObject c = new JsonObject();
                c.addProperty("im", a.im.stream().filter(m -> m.get("isAdmin").getAsBoolean()).count());
                c.addProperty("comment", a.comments.stream().filter(m -> !m.get("reply").getAsString().isEmpty()).count());
                c.addProperty("system", seed.getAsJsonArray("systemMessages").size());
                return c;
            }
            case "POST messages/im": {
                Account a = auth(token);
                JsonObject m = imMsg(str(json(body), "text"), false);
                a.im.add(m);
                return m;
            }
            case "GET messages/im": return page(auth(token).im, q, envelope);
            case "GET messages/system": {
                auth(token);
                List<JsonElement> all = new ArrayList<>();
                seed.getAsJsonArray("systemMessages").forEach(all::add);
                return page(all, q, envelope);
            }
            case "GET comments/mine": return page(auth(token).comments, q, envelope);
            case "POST orders": return createOrder(auth(token), decrypt(body));
            case "POST orders/confirm": return confirmOrder(auth(token), decrypt(body));
            case "GET orders/presents": return page(auth(token).presents, q, envelope);
        }
        if (route.startsWith("GET faqs/") && p.length == 2) {
            for (JsonElement f : seed.getAsJsonArray("faqs")) {
                if (str(f.getAsJsonObject(), "faqId").equals(p[1])) return f;
            }
            throw new ApiError("FaqNotFound", "This question no longer exists");
        }
        if (route.startsWith("GET orders/course/") && p.length == 3) {
            auth(token);
            JsonObject c = course(p[2]).deepCopy();
            c.remove("courseId");
            return c;
        }
        throw new ApiError("NotFound", "No such API: " + route);
    }

    // --- accounts ---

    private Object sendCode(String phone) {
        if (phone == null || !phone.matches("\\+86\\d{11}")) throw new ApiError("PhoneFormatError", "Wrong phone number");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + " : " + code);
        return success();
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new ApiError("VerifyCodeError", "Wrong verification code");
    }

    private Object exists(JsonObject exist) {
        String value = str(exist, "value");
        boolean found;
        if (exist.get("type").getAsInt() == 1) {
            found = accounts.containsKey(value);
        } else {
            found = byWx(value) != null;
        }
        return single("isExists", found);
    }

    private Object login(JsonObject login) {
        String wx = str(login, "wx"), phone = str(login, "phone");
        Account a;
        if (wx != null) {
            a = byWx(wx);
            if (a == null) throw new ApiError("AccountNotFound", "This WeChat account has no HaoQi account yet");
        } else if (str(login, "password") != null) {
            a = accounts.get(phone);
            if (a == null || !a.password.equals(str(login, "password"))) throw new ApiError("PasswordError", "Wrong phone number or password");
        } else {
            checkCode(phone, str(login, "verifyCode"));
            a = accounts.get(phone);
            if (a == null) throw new ApiError("AccountNotFound", "This phone number has no account yet");
        }
        applyGuide(a, login);
        return loginUser(a);
    }

    private Object register(JsonObject login) {
        String phone = str(login, "phone"), password = str(login, "password"), wx = str(login, "wx");
        checkCode(phone, str(login, "verifyCode"));
        if (accounts.containsKey(phone)) throw new ApiError("PhoneExists", "This phone number is already registered");
        checkPassword(password);
        if (wx != null && byWx(wx) != null) throw new ApiError("WechatBound", "This WeChat account is already bound");
        Account a = newAccount(phone, password, wx);
        applyGuide(a, login);
        return loginUser(a);
    }

    private Object resetPassword(JsonObject find) {
        String phone = str(find, "phone");
        checkCode(phone, str(find, "verifyCode"));
        Account a = accounts.get(phone);
        if (a == null) throw new ApiError("AccountNotFound", "This phone number has no account yet");
        checkPassword(str(find, "password"));
        a.password = str(find, "password");
        a.token = null;
        return success();
    }

    private Object bindPhoneWechat(JsonObject bind) {
        String phone = str(bind, "phone"), wx = str(bind, "wx");
        checkCode(phone, str(bind, "verifyCode"));
        Account a = accounts.get(phone);
        if (a == null) throw new ApiError("AccountNotFound", "This phone number has no account yet");
        if (a.wx != null && !a.wx.equals(wx)) throw new ApiError("PhoneBound", "This phone number is already bound to WeChat");
        if (byWx(wx) != null && byWx(wx) != a) throw new ApiError("WechatBound", "This WeChat account is already bound");
        a.wx = wx;
        return success();
    }

    private Object bindWechat(Account a, JsonObject bind) {
        String wx = str(bind, "wx");
        if (bind.get("isBind").getAsBoolean()) {
            Account other = byWx(wx);
            if (wx == null || other != null && other != a) throw new ApiError("WechatBound", "This WeChat account is already bound");
            a.wx = wx;
        } else {
            a.wx = null;
        }
        return success();
    }

    private Object updateProfile(Account a, JsonObject update) {
        if (str(update, "avatar") != null) a.avatar = "http://127.0.0.1:" + getPort() + "/files/" + str(update, "avatar");
        if (str(update, "name") != null) a.name = str(update, "name");
        if (update.has("gender")) a.gender = update.get("gender").getAsInt();
        if (update.has("age")) a.age = update.get("age").getAsInt();
        if (update.has("gender") || update.has("age")) a.isInfoGuide = true;
        return userJson(a);
    }

    private void checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) throw new ApiError("PasswordLengthError", "The password must have 6 to 20 characters");
    }

    private void applyGuide(Account a, JsonObject login) {
        if (!a.isInfoGuide && login.has("gender") && login.has("age") && login.has("name")) {
            a.gender = login.get("gender").getAsInt();
            a.age = login.get("age").getAsInt();
            a.name = str(login, "name");
            a.isInfoGuide = true;
        }
    }

    private Account newAccount(String phone, String password, String wx) {
        Account a = new Account();
        a.userId = "u" + (accounts.size() + 100);
        a.phone = phone;
        a.password = password;
        a.wx = wx;
        a.im.add(imMsg("Welcome to HaoQi! Ask us anything here.", true));
        accounts.put(phone, a);
        return a;
    }

    private Account byWx(String wx) {
        for (Account a : accounts.values()) {
            if (wx != null && wx.equals(a.wx)) return a;
        }
        return null;
    }

    private Account auth(String token) {
        for (Account a : accounts.values()) {
            if (token != null && token.equals(a.token)) return a;
        }
        throw new ApiError("AccessTokenError", "Please log in again");
    }

    private JsonObject loginUser(Account a) {
        a.token = UUID.randomUUID().toString();
        JsonObject u = userJson(a);
        u.addProperty("isInfoGuide", a.isInfoGuide);
        u.addProperty("accessToken", a.token);
        u.addProperty("isBindWX", a.wx != null);
        return u;
    }

    private JsonObject userJson(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", a.userId);
        u.addProperty("name", a.name);
        u.addProperty("avatar", a.avatar);
        u.addProperty("phone", a.phone);
        u.addProperty("gender", a.gender);
        u.addProperty("age", a.age);
        return u;
    }

    private JsonObject imMsg(String text, boolean admin) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", "m" + (++ids));
        m.addProperty("text", text);
        m.addProperty("isAdmin", admin);
        m.addProperty("createAt", System.currentTimeMillis());
        return m;
    }

    // --- orders ---

    private JsonObject course(String courseId) {
        for (JsonElement c : seed.getAsJsonArray("courses")) {
            if (str(c.getAsJsonObject(), "courseId").equals(courseId)) return c.getAsJsonObject();
        }
        throw new ApiError("CourseNotFound", "This course no longer exists");
    }

    private Object createOrder(Account a, JsonObject create) {
        JsonObject course = course(str(create, "courseId"));
        int type = create.get("type").getAsInt(), count = type == 3 ? Math.max(1, create.get("count").getAsInt()) : 1;
        JsonObject price = course.getAsJsonObject("price");
        int amount = (type == 2 ? price.get("group").getAsInt() : price.get("single").getAsInt()) * count;
        String orderId = "o" + (++ids);
        JsonObject charge = new JsonObject();
        charge.addProperty("id", "ch_" + UUID.randomUUID().toString().replace("-", ""));
        charge.addProperty("object", "charge");
        charge.addProperty("order_no", orderId);
        charge.addProperty("amount", amount);
        charge.addProperty("channel", str(create, "channel"));
        charge.addProperty("currency", "cny");
        charge.addProperty("paid", false);
        JsonObject order = create.deepCopy();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", a.userId);
        order.addProperty("count", count);
        order.addProperty("chargeId", charge.get("id").getAsString());
        order.addProperty("paid", false);
        orders.put(orderId, order);
        JsonObject result = new JsonObject();
        result.addProperty("orderId", orderId);
        result.addProperty("pingCharge", gson.toJson(charge));
        return result;
    }

    private Object confirmOrder(Account a, JsonObject confirm) {
        JsonObject order = orders.get(str(confirm, "orderId"));
        if (order == null || !str(order, "userId").equals(a.userId)) throw new ApiError("OrderNotFound", "No such order");
        if (!str(order, "chargeId").equals(str(confirm, "thirdId"))) throw new ApiError("PaymentError", "The payment does not match the order");
        if (!order.get("paid").getAsBoolean() && order.get("type").getAsInt() == 3) {
            JsonObject course = course(str(order, "courseId"));
            JsonObject present = new JsonObject();
            present.addProperty("orderId", str(order, "orderId"));
            JsonObject simple = new JsonObject();
            for (String k : new String[]{"courseId", "title", "cover"}) simple.add(k, course.get(k));
            present.add("course", simple);
            JsonObject counts = new JsonObject();
            counts.addProperty("total", order.get("count").getAsInt());
            counts.addProperty("left", order.get("count").getAsInt());
            present.add("count", counts);
            a.presents.add(present);
        }
        order.addProperty("paid", true);
        JsonObject result = new JsonObject();
        result.addProperty("id", str(order, "orderId"));
        result.addProperty("url", "");
        return result;
    }

    // --- helpers ---

    /** A page of items from the cursor (an index, "0" first); the next cursor goes into the envelope, "" at the end. */
    private Object page(List<? extends JsonElement> items, Map<String, String> q, JsonObject envelope) {
        int from, size;
        try {
            from = Integer.parseInt(q.getOrDefault("cursor", "0"));
            size = Integer.parseInt(q.getOrDefault("size", "20"));
        } catch (NumberFormatException e) {
            from = items.size();
            size = 0;
        }
        from = Math.min(Math.max(from, 0), items.size());
        int to = Math.min(from + Math.max(size, 0), items.size());
        JsonArray data = new JsonArray();
        items.subList(from, to).forEach(data::add);
        envelope.addProperty("next", to < items.size() ? String.valueOf(to) : "");
        return data;
    }

    private JsonObject decrypt(String body) {
        try {
            Cipher cipher = Cipher.getInstance(Encryptor.TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Encryptor.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(str(json(body), "data")));
            return json(new String(plain, StandardCharsets.UTF_8));
        } catch (ApiError e) {
            throw e;
        } catch (Exception e) {
            throw new ApiError("DecryptError", "The request could not be read");
        }
    }

    private JsonObject json(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError("BadRequest", "The request could not be read");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject single(String key, boolean value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject success() {
        return single("isSuccess", true);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
