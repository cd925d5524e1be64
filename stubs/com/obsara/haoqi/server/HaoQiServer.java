/*
 * HaoQi API server STAND-IN: a small working replacement of the HaoQi REST server the app talks to, written for
 * this project (it is not the maker's server code). JDK HttpServer + Gson, state kept in memory, seeded from
 * stubs/haoqi-seed.json (system property haoqi.seed overrides the path; read relative to the project directory).
 * It serves what com.obsara.haoqi.api.ApiService declares, with the envelope ApiResult/ApiNextResult parse:
 * {"meta":{"code":"","message":""},"data":...} on success, a non-empty meta (code + message) on error.
 * "Data" bodies {"data":"<cipher>"} are decrypted with the app's Encryptor key. SMS codes are not sent: they are
 * printed on stdout and readable in the same JVM through lastCode(phone).
 * Courses and lessons come from the data file: isFree is the lesson's, isBuy is decided by the user's confirmed orders.
 * Pages (buy, share) and uploaded files are served as they are; a multipart POST to "/" is Qiniu's form upload
 * (the app's Qiniu SDK is pointed at this server), stored by its "key" and read back from /files/<key>.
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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
        final List<JsonObject> groupBuys = new ArrayList<>();
        final Set<String> bought = new HashSet<>(), subscribed = new HashSet<>(), wrong = new HashSet<>();  // courseIds; workIds
        final Map<String, Integer> progress = new HashMap<>(), answers = new HashMap<>();  // lessonId -> %; workId -> option
        int imSeen, commentSeen, systemSeen;  // message counts already seen (the counts are cleared by reading the list)
    }

    private final Gson gson = new GsonBuilder().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();   // by phone
    private final Map<String, String> codes = new HashMap<>();             // phone -> last SMS code
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<String, JsonObject> lessonCourses = new HashMap<>();  // lessonId -> its course
    private final Map<String, byte[]> files = new HashMap<>();              // uploaded files by key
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
            if (o.has("presents")) o.getAsJsonArray("presents").forEach(e2 -> a.presents.add(e2.getAsJsonObject()));
            if (o.has("groupBuys")) o.getAsJsonArray("groupBuys").forEach(e2 -> a.groupBuys.add(e2.getAsJsonObject()));
            if (o.has("bought")) o.getAsJsonArray("bought").forEach(e2 -> a.bought.add(e2.getAsString()));
            if (o.has("subscribed")) o.getAsJsonArray("subscribed").forEach(e2 -> a.subscribed.add(e2.getAsString()));
        }
        for (JsonElement c : seed.getAsJsonArray("courses")) {
            for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lessons")) lessonCourses.put(str(l.getAsJsonObject(), "lessonId"), c.getAsJsonObject());
        }
    }

    public static void main(String[] args) throws IOException {
        new HaoQiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    public synchronized HaoQiServer start(int port) throws IOException {
        server = bind(port);
        server.createContext("/", this::handle);
        server.start();
        System.out.println("HaoQi server stand-in listening on http://127.0.0.1:" + getPort() + "/");
        return this;
    }

    // The port may still be held by another test run on this machine: wait for it (up to 5 minutes).
    private static HttpServer bind(int port) throws IOException {
        for (int tries = 0; ; tries++) {
            try {
                return HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (java.net.BindException e) {
                if (tries == 600) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    throw new IOException(interrupted);
                }
            }
        }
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
        byte[] raw = exchange.getRequestBody().readAllBytes();
        if (route.startsWith("GET pages/") || route.startsWith("GET files/") || route.equals("POST ")) {
            serveRaw(exchange, route, raw);
            return;
        }
        String body = new String(raw, StandardCharsets.UTF_8);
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
                t.addProperty("token", qiniuToken(str(t, "name")));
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
                c.addProperty("im", adminMessages(a) - a.imSeen);
                c.addProperty("comment", repliedComments(a) - a.commentSeen);
                c.addProperty("system", seed.getAsJsonArray("systemMessages").size() - a.systemSeen);
                return c;
            }
            case "POST messages/im": {
                Account a = auth(token);
                JsonObject m = imMsg(str(json(body), "text"), false);
                a.im.add(m);
                return m;
            }
            case "GET messages/im": {
                Account a = auth(token);
                a.imSeen = adminMessages(a);
                List<JsonObject> newestFirst = new ArrayList<>(a.im);  // the chat pages from the newest message
                java.util.Collections.reverse(newestFirst);
                return page(newestFirst, q, envelope);
            }
            case "GET messages/system": {
                auth(token).systemSeen = seed.getAsJsonArray("systemMessages").size();
                List<JsonElement> all = new ArrayList<>();
                seed.getAsJsonArray("systemMessages").forEach(all::add);
                return page(all, q, envelope);
            }
            case "GET comments/mine": {
                Account a = auth(token);
                a.commentSeen = repliedComments(a);
                return page(a.comments, q, envelope);
            }
            case "POST orders": return createOrder(auth(token), decrypt(body));
            case "POST orders/confirm": return confirmOrder(auth(token), decrypt(body));
            case "GET orders/presents": return page(auth(token).presents, q, envelope);
            case "GET orders/groups": {
                int status = Integer.parseInt(q.getOrDefault("status", "0"));
                List<JsonObject> groups = new ArrayList<>();
                for (JsonObject g : auth(token).groupBuys) {
                    if (status == 0 || g.get("status").getAsInt() == status) groups.add(groupBuyJson(g));
                }
                return page(groups, q, envelope);
            }
            case "GET courses": {
                Account a = account(token);
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement c : seed.getAsJsonArray("courses")) list.add(listCourseJson(c.getAsJsonObject(), a));
                return page(list, q, envelope);
            }
            case "GET courses/mine": {
                Account a = auth(token);
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement c : seed.getAsJsonArray("courses")) {
                    if (a.bought.contains(str(c.getAsJsonObject(), "courseId"))) list.add(simpleCourse(c.getAsJsonObject()));
                }
                return page(list, q, envelope);
            }
            case "GET courses/mine/count": return auth(token).bought.size();
            case "POST courses/subscribe": return subscribe(auth(token), json(body));
            case "POST courses/play": return play(account(token), json(body));
            case "POST lessons/learn": return learn(auth(token), json(body));
            case "POST lessons/comment": return comment(auth(token), json(body));
            case "GET workbooks": return page(workBooks(auth(token)), q, envelope);
            case "GET wrongbooks": return page(wrongBooks(auth(token)), q, envelope);
        }
        if (route.startsWith("GET faqs/") && p.length == 2) {
            for (JsonElement f : seed.getAsJsonArray("faqs")) {
                if (str(f.getAsJsonObject(), "faqId").equals(p[1])) return f;
            }
            throw new ApiError("FaqNotFound", "This question no longer exists");
        }
        if (route.startsWith("GET orders/course/") && p.length == 3) {
            auth(token);
            JsonObject c = simpleCourse(course(p[2]));
            c.remove("courseId");
            c.add("price", course(p[2]).get("price"));
            return c;
        }
        if (route.startsWith("GET courses/") && p.length == 2) return courseDetailJson(course(p[1]), account(token));
        if (route.startsWith("GET courses/") && p.length == 3 && p[2].equals("lessons")) {
            JsonArray lessons = new JsonArray();
            for (JsonElement l : course(p[1]).getAsJsonArray("lessons")) lessons.add(listLessonJson(l.getAsJsonObject()));
            return lessons;
        }
        if (route.startsWith("GET lessons/") && p.length == 2) return lessonDetailJson(lesson(p[1]), account(token));
        if (route.startsWith("GET lessons/") && p.length == 3 && p[2].equals("comments")) {
            List<JsonElement> comments = new ArrayList<>();
            lesson(p[1]).getAsJsonArray("comments").forEach(comments::add);
            return page(comments, q, envelope);
        }
        if (route.startsWith("GET lessons/") && p.length == 3 && p[2].equals("works")) return works(account(token), openLesson(account(token), p[1]), false);
        if (route.startsWith("POST lessons/") && p.length == 3 && p[2].equals("works")) return answerWorks(auth(token), openLesson(auth(token), p[1]), json(body));
        if (route.startsWith("GET workbooks/") && p.length == 3 && p[2].equals("works")) {
            return page(bookWorks(auth(token), course(p[1]), Integer.parseInt(q.getOrDefault("status", "0"))), q, envelope);
        }
        if (route.startsWith("GET wrongbooks/") && p.length == 3 && p[2].equals("works")) {
            Account a = auth(token);
            JsonArray wrong = new JsonArray();
            for (JsonElement l : course(p[1]).getAsJsonArray("lessons")) {
                for (JsonElement w : works(a, l.getAsJsonObject(), true)) wrong.add(w);
            }
            return wrong;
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
        int type = order.get("type").getAsInt();
        if (!order.get("paid").getAsBoolean() && (type == 1 || type == 2)) {
            JsonObject course = course(str(order, "courseId"));
            a.bought.add(str(order, "courseId"));
            inc(course.getAsJsonObject("count"), "buy");
            if (type == 2) {
                JsonObject group = new JsonObject();
                group.addProperty("groupId", str(order, "orderId"));
                group.add("course", simpleCourse(course));
                group.add("price", course.getAsJsonObject("price").get("group"));
                group.addProperty("status", 1);
                group.addProperty("joined", 1);
                group.addProperty("size", 2);
                a.groupBuys.add(group);
            }
        }
        order.addProperty("paid", true);
        JsonObject result = new JsonObject();
        result.addProperty("id", str(order, "orderId"));
        result.addProperty("url", type == 1 ? "" : pageUrl("share/" + str(order, "orderId")));
        return result;
    }

    // --- courses and lessons ---

    private JsonObject lesson(String lessonId) {
        JsonObject course = lessonCourses.get(lessonId);
        if (course == null) throw new ApiError("LessonNotFound", "This lesson no longer exists");
        for (JsonElement l : course.getAsJsonArray("lessons")) {
            if (str(l.getAsJsonObject(), "lessonId").equals(lessonId)) return l.getAsJsonObject();
        }
        throw new ApiError("LessonNotFound", "This lesson no longer exists");
    }

    private boolean isBuy(Account a, JsonObject lesson) {
        return a != null && a.bought.contains(str(lessonCourses.get(str(lesson, "lessonId")), "courseId"));
    }

    /** The lesson, when it is free or its course bought (as its video); refused otherwise. */
    private JsonObject openLesson(Account a, String lessonId) {
        JsonObject lesson = lesson(lessonId);
        if (!lesson.get("isFree").getAsBoolean() && !isBuy(a, lesson)) {
            throw new ApiError("LessonNotBought", "Buy the course to do this lesson's homework");
        }
        return lesson;
    }

    private JsonObject simpleCourse(JsonObject course) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"courseId", "title", "cover"}) c.add(k, course.get(k));
        return c;
    }

    private JsonObject lessonsCount(JsonObject course) {
        int online = course.getAsJsonArray("lessons").size();
        JsonObject n = new JsonObject();
        n.addProperty("total", Math.max(online, course.get("lessonsTotal").getAsInt()));
        n.addProperty("online", online);
        return n;
    }

    private JsonObject listCourseJson(JsonObject course, Account a) {
        JsonObject c = simpleCourse(course);
        for (String k : new String[]{"count", "ageLimit", "onlineAt", "isUpdate"}) c.add(k, course.get(k));
        c.add("lessonsCount", lessonsCount(course));
        c.addProperty("isSubscribe", a != null && a.subscribed.contains(str(course, "courseId")));
        return c;
    }

    private JsonObject courseDetailJson(JsonObject course, Account a) {
        JsonObject c = listCourseJson(course, a);
        for (String k : new String[]{"trailer", "tags", "abstract", "price"}) c.add(k, course.get(k));
        c.addProperty("buyUrl", pageUrl("buy/" + str(course, "courseId")));
        int progress = 0;
        JsonArray lessons = course.getAsJsonArray("lessons");
        for (JsonElement l : lessons) progress += a == null ? 0 : a.progress.getOrDefault(str(l.getAsJsonObject(), "lessonId"), 0);
        c.addProperty("learnProgress", lessons.size() == 0 ? 0 : progress / lessons.size());
        inc(course.getAsJsonObject("count"), "view");
        return c;
    }

    private JsonObject listLessonJson(JsonObject lesson) {
        JsonObject l = new JsonObject();
        for (String k : new String[]{"lessonId", "title", "cover", "isFree"}) l.add(k, lesson.get(k));
        return l;
    }

    /** The lesson's details; the video's addresses only when the lesson is free or its course bought. */
    private JsonObject lessonDetailJson(JsonObject lesson, Account a) {
        boolean isBuy = isBuy(a, lesson);
        boolean isFree = lesson.get("isFree").getAsBoolean();
        JsonObject l = new JsonObject();
        for (String k : new String[]{"lessonId", "title", "video", "abstract", "count", "isFree", "canUseTicket"}) l.add(k, lesson.get(k).deepCopy());
        if (!isBuy && !isFree) {
            JsonObject src = l.getAsJsonObject("video").getAsJsonObject("src");
            for (String k : new String[]{"L", "H", "S"}) src.addProperty(k, "");
        }
        l.addProperty("isBuy", isBuy);
        l.addProperty("workStatus", workStatus(a, lesson));
        inc(lesson.getAsJsonObject("count"), "view");
        return l;
    }

    private Object subscribe(Account a, JsonObject subscribe) {
        String courseId = str(subscribe, "courseId");
        JsonObject count = course(courseId).getAsJsonObject("count");
        if (subscribe.get("isSubscribe").getAsBoolean()) {
            if (a.subscribed.add(courseId)) inc(count, "subscribe");
        } else if (a.subscribed.remove(courseId)) {
            count.addProperty("subscribe", count.get("subscribe").getAsInt() - 1);
        }
        return success();
    }

    /** A play of the course's trailer (no lessonId) or of one of its lessons. */
    private Object play(Account a, JsonObject play) {
        JsonObject course = course(str(play, "courseId"));
        String lessonId = str(play, "lessonId");
        if (lessonId == null) {
            inc(course.getAsJsonObject("count"), "trailerPlay");
        } else {
            inc(course.getAsJsonObject("count"), "play");
            inc(lesson(lessonId).getAsJsonObject("count"), "play");
            if (a != null) a.progress.putIfAbsent(lessonId, 0);
        }
        return success();
    }

    private Object learn(Account a, JsonObject learn) {
        String lessonId = str(learn, "lessonId");
        lesson(lessonId);
        int progress = Math.max(0, Math.min(100, learn.get("progress").getAsInt()));
        a.progress.merge(lessonId, progress, Math::max);
        return success();
    }

    private Object comment(Account a, JsonObject comment) {
        String text = str(comment, "text");
        if (text == null || text.trim().isEmpty()) throw new ApiError("EmptyComment", "Please write something first");
        JsonObject c = new JsonObject();
        JsonObject from = new JsonObject();
        from.addProperty("userId", a.userId);
        from.addProperty("avatar", a.avatar);
        from.addProperty("name", a.name);
        c.add("from", from);
        c.addProperty("text", text);
        c.addProperty("reply", "");
        c.addProperty("createAt", System.currentTimeMillis());
        JsonObject lesson = lesson(str(comment, "lessonId"));
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(c);
        newestFirst.addAll(lesson.getAsJsonArray("comments"));
        lesson.add("comments", newestFirst);
        a.comments.add(0, c);
        return success();
    }

    // --- works: a lesson's questions, answers kept per user, workbooks and the wrong-answer book ---

    /** 0: the lesson has no works, 1: to do, 2: done. */
    private int workStatus(Account a, JsonObject lesson) {
        JsonArray works = lesson.getAsJsonArray("works");
        if (works.size() == 0) return 0;
        for (JsonElement w : works) {
            if (a == null || !a.answers.containsKey(str(w.getAsJsonObject(), "workId"))) return 1;
        }
        return 2;
    }

    /** The lesson's works with the user's last choice as selectedIndex; onlyWrong keeps the ones in the wrong-answer book. */
    private JsonArray works(Account a, JsonObject lesson, boolean onlyWrong) {
        JsonObject course = lessonCourses.get(str(lesson, "lessonId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : lesson.getAsJsonArray("works")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            String workId = str(w, "workId");
            if (onlyWrong && !a.wrong.contains(workId)) continue;
            w.add("courseId", course.get("courseId"));
            w.add("lessonId", lesson.get("lessonId"));
            w.addProperty("selectedIndex", a == null ? -1 : a.answers.getOrDefault(workId, -1));
            list.add(w);
        }
        return list;
    }

    private Object answerWorks(Account a, JsonObject lesson, JsonObject chosen) {
        int total = 0, right = 0;
        for (JsonElement e : lesson.getAsJsonArray("works")) {
            JsonObject w = e.getAsJsonObject();
            String workId = str(w, "workId");
            int choice = chosen.has(workId) ? chosen.get(workId).getAsInt() : -1;
            a.answers.put(workId, choice);
            total++;
            if (choice == w.get("answer").getAsInt()) {
                right++;
                a.wrong.remove(workId);
            } else {
                a.wrong.add(workId);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", total);
        result.addProperty("right", right);
        return result;
    }

    /** One workbook per bought course (the classroom's list) with works. */
    private List<JsonObject> workBooks(Account a) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (!a.bought.contains(str(course, "courseId"))) continue;
            int total = 0, done = 0;
            for (JsonElement l : course.getAsJsonArray("lessons")) {
                for (JsonElement w : l.getAsJsonObject().getAsJsonArray("works")) {
                    total++;
                    if (a.answers.containsKey(str(w.getAsJsonObject(), "workId"))) done++;
                }
            }
            if (total == 0) continue;
            JsonObject book = bookJson(course);
            book.addProperty("total", total);
            book.addProperty("done", done);
            books.add(book);
        }
        return books;
    }

    /** A workbook's lessons with works, by status (1: to do, 2: done, 0: all). */
    private List<JsonObject> bookWorks(Account a, JsonObject course, int status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : course.getAsJsonArray("lessons")) {
            JsonObject lesson = e.getAsJsonObject();
            int lessonStatus = workStatus(a, lesson);
            if (lessonStatus == 0 || status != 0 && status != lessonStatus) continue;
            int right = 0;
            for (JsonElement w : lesson.getAsJsonArray("works")) {
                if (a.answers.getOrDefault(str(w.getAsJsonObject(), "workId"), -1) == w.getAsJsonObject().get("answer").getAsInt()) right++;
            }
            JsonObject work = new JsonObject();
            for (String k : new String[]{"lessonId", "title", "cover"}) work.add(k, lesson.get(k));
            work.addProperty("status", lessonStatus);
            work.addProperty("total", lesson.getAsJsonArray("works").size());
            work.addProperty("right", right);
            list.add(work);
        }
        return list;
    }

    /** One wrong-answer book per course where the user has wrong answers. */
    private List<JsonObject> wrongBooks(Account a) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            int count = 0;
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("lessons")) count += works(a, l.getAsJsonObject(), true).size();
            if (count == 0) continue;
            JsonObject book = bookJson(e.getAsJsonObject());
            book.addProperty("count", count);
            books.add(book);
        }
        return books;
    }

    private JsonObject bookJson(JsonObject course) {
        JsonObject book = new JsonObject();
        book.add("bookId", course.get("courseId"));
        book.add("title", course.get("title"));
        book.add("cover", course.get("cover"));
        return book;
    }

    private JsonObject groupBuyJson(JsonObject group) {
        JsonObject g = group.deepCopy();
        g.addProperty("url", pageUrl("share/" + str(group, "groupId")));
        return g;
    }

    private int adminMessages(Account a) {
        return (int) a.im.stream().filter(m -> m.get("isAdmin").getAsBoolean()).count();
    }

    private int repliedComments(Account a) {
        return (int) a.comments.stream().filter(m -> !m.get("reply").getAsString().isEmpty()).count();
    }

    // --- pages, Qiniu's form upload and the uploaded files ---

    private String pageUrl(String path) {
        return "http://127.0.0.1:" + getPort() + "/pages/" + path;
    }

    /** An upload token in Qiniu's form (access key : signature : URL-safe Base64 of the put policy), which the SDK parses. */
    private String qiniuToken(String key) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "haoqi:" + key);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        Base64.Encoder b64 = Base64.getUrlEncoder();
        // The middle field here is Base64 of a random UUID, not the HMAC-SHA1 signature of the
        // encoded policy made with a secret key that Qiniu's tokens carry. No Qiniu server would
        // accept it, and this stub's form upload never checks it.
        return "haoqi-stand-in:" + b64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)) + ":"
                + b64.encodeToString(gson.toJson(policy).getBytes(StandardCharsets.UTF_8));
    }

    private void serveRaw(HttpExchange exchange, String route, byte[] body) throws IOException {
        String path = route.split(" ", 2)[1];
        int status = 200;
        String type = "text/html; charset=utf-8";
        byte[] out;
        if (route.equals("POST ")) {
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, byte[]> form = multipart(body, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : null;
            JsonObject answer = new JsonObject();
            // Unlike Qiniu's form upload, which rejects a request without a valid token and names
            // a file by its hash when no key is given, this stub ignores any token part and
            // answers 400 when key is missing.
            if (key == null || !form.containsKey("file")) {
                status = 400;
                answer.addProperty("error", "key and file are required");
            } else {
                files.put(key, form.get("file"));
                answer.addProperty("key", key);
                // This is the hex of Java's Arrays.hashCode of the bytes, not the content etag
                // Qiniu returns as hash, so it will not match an etag computed by a client.
                answer.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(form.get("file"))));
            }
            type = "application/json";
            exchange.getResponseHeaders().set("X-Reqid", "haoqi-" + (++ids));
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("files/")) {
            out = files.get(path.substring("files/".length()));
            type = "application/octet-stream";
            if (out == null) {
                status = 404;
                out = new byte[0];
            }
        } else {
            String page = htmlPage(path.substring("pages/".length()));
            if (page == null) status = 404;
            out = (page == null ? "<html><body>Not found</body></html>" : page).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[haoqi-server] " + route + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The buy page of a course (its buyUrl) or the share page of a group buy or gift order; null when unknown. */
    private String htmlPage(String path) {
        String[] p = path.split("/");
        if (p.length != 2) return null;
        JsonObject course;
        if (p[0].equals("buy")) {
            course = course(p[1]);
        } else if (p[0].equals("share") && orders.containsKey(p[1])) {
            course = course(str(orders.get(p[1]), "courseId"));
        } else if (p[0].equals("share")) {
            course = null;
            for (Account a : accounts.values()) {
                for (JsonObject g : a.groupBuys) if (str(g, "groupId").equals(p[1])) course = course(str(g.getAsJsonObject("course"), "courseId"));
                for (JsonObject g : a.presents) if (str(g, "orderId").equals(p[1])) course = course(str(g.getAsJsonObject("course"), "courseId"));  // gift orders
            }
            if (course == null) return null;
        } else {
            return null;
        }
        JsonObject price = course.getAsJsonObject("price");
        String text = p[0].equals("buy")
                ? "<p>" + str(course, "abstract") + "</p><p>Price: " + price.get("single").getAsInt() / 100.0 + " / group: " + price.get("group").getAsInt() / 100.0 + "</p>"
                : "<p>Join me and learn together on HaoQi!</p>";
        return "<html><head><meta charset=\"utf-8\"><title>" + str(course, "title") + "</title></head><body><h1>" + str(course, "title") + "</h1>" + text + "</body></html>";
    }

    /** The parts of a multipart/form-data body by their name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;  // after the delimiter's CRLF
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");  // not filename=
            parts.put(name, java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2));  // the part ends with CRLF
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // --- helpers ---

    private static void inc(JsonObject counts, String key) {
        counts.addProperty(key, counts.get(key).getAsInt() + 1);
    }

    /** The logged-in account of this token, or null (some lists and pages are open to everyone). */
    private Account account(String token) {
        for (Account a : accounts.values()) {
            if (token != null && token.equals(a.token)) return a;
        }
        return null;
    }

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
