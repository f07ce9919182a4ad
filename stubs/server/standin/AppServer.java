/*
 * Stand-in for the app's own servers, for runs and tests on this machine only (127.0.0.1).
 *
 * It stands in for every host the code names (survey JOBS.md section 3): the account API /app/v2/*
 * (api/aimaker/ApiService2.kt), the AI maker API (api.vendor.example), NovelApi and VideoApi/RoleApi
 * (server.example), TtsApi (backend.example/api/tts), ResourceApi and the CDN files, the coin
 * ("integral") API (api/aimaker/ApiService.kt), UserApi and VideoService, the order API
 * (orderapi.*.example/api/v2/payment/*), the IP look-ups, the version check (pdm.vendor.example),
 * the chat and text-to-image endpoints called with plain OkHttp, and the OSS file store. Hosts are
 * not told apart: each request is served by its path (the app's clients are pointed here by the
 * setting ellerix.server / ELLERIX_SERVER, see com/ellerix/kidsguard/net/ServerRedirect.kt).
 *
 * State is kept in memory: users and tokens, coins and their log, orders, characters, creations and
 * jobs, feedback and reports, uploaded files. Each answer is computed from the request. AI work gets
 * a plain result computed from the input: chat text built from the prompt, a PNG of one colour taken
 * from the prompt's hash (served here under /files/), a silent WAV as long as the text needs with
 * per-character timings. Jobs move from queued (0) to done (1) on later polls. A payment cannot be
 * verified here, so an order stays unpaid. A request that carries a sign is checked with the app's
 * algorithm (LocaleHelper.signMap: MD5 of "k1=v1&...&key=KEY" over the sorted parameters, upper
 * case; on the account API also SignatureHelper.memberSign) and refused in its envelope's error
 * form when it does not match.
 *
 * Run alone (prints its address; a free port when none is given):
 *   mvn -o -q -B test-compile
 *   java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar standin.AppServer [port]
 * In tests: AppServer.start(0), url(), stop(); mailedCode(email) is the code last mailed to an account.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class AppServer {

    /** The key the app appends when it signs (LocaleHelper.signMap, app/util/SignUtils.kt). */
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /** Envelopes: Response/ListResponse/API {code 200,data,msg}; the order API's {code 0,...}; Resp {code 1,data,message}; none. */
    enum Env { RESPONSE, ICART, RESP, RAW }

    interface Handler { Object handle(Req r) throws Exception; }

    record Route(Env env, Handler handler) { }

    record Bytes(String type, byte[] data) { }

    /** An error answer: code and message in the route's envelope. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;
        Fail(int code, String msg) { this(code, msg, null); }
        Fail(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }

    /** One request: query, form fields, JSON body, multipart files, headers. */
    static final class Req {
        String method, path, remote;
        final Map<String, String> query = new LinkedHashMap<>(), body = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonElement json;
        com.sun.net.httpserver.Headers headers;

        String p(String k) { return query.containsKey(k) ? query.get(k) : body.get(k); }
        String p(String k, String def) { String v = p(k); return v == null || v.isEmpty() ? def : v; }
        String need(String k) { String v = p(k); if (v == null || v.isEmpty()) throw new Fail(400, k + " is required"); return v; }
        int i(String k, int def) { try { return Integer.parseInt(p(k)); } catch (Exception e) { return def; } }
        String header(String k) { String v = headers.getFirst(k); return v == null ? "" : v; }
        JsonObject obj() { return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(); }
    }

    static final class User {
        int id;
        String email, password = "", firstName = "", lastName = "", token = "", integralToken, provider, social, state, deviceCode, validateCode;
        boolean tourist;
        User coinAccount;   // a signed-in user's: the tourist coin account of the device it was bound on (bindUser)
        int coins, consecDays;
        LocalDate lastSignIn;
        final String created = Instant.now().toString();
        final List<JsonObject> coinLog = new ArrayList<>();
        final Map<String, Integer> rewardsToday = new HashMap<>();
    }

    static final class Job {
        int id, polls, model;
        String kind, prompt, image, owner, param, created = Instant.now().toString();
        /**
         * A job reads as done once it has been polled twice, whatever it was asked to make, while
         * a real generation job is done only when its output exists. poll() raises polls before
         * jobJson() reads this, so the first poll of a new job answers 0 (polls 1) and the second
         * answers 1 (polls 2), with its video URL.
         */
        int status() { return polls >= 2 ? 1 : 0; }
    }

    private final Gson gson = new com.google.gson.GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> byName = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final List<User> users = new ArrayList<>();
    private final Map<Integer, Job> jobs = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> characters = new HashMap<>(), stars = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>(), reports = new ArrayList<>();
    private final Set<String> unsubscribedEmails = new HashSet<>();
    private final Map<String, Bytes> files = new ConcurrentHashMap<>();
    private final JsonArray skus = new JsonArray(), models = new JsonArray(), templates = new JsonArray(),
            langs = new JsonArray(), novels = new JsonArray(), voices = new JsonArray(), cates = new JsonArray(),
            bgms = new JsonArray(), effects = new JsonArray();
    /** The novel server's own languages (NovelApi.getLang), named in English as the app maps them to codes, and the CDN's text styles. */
    private final JsonArray novelLangs = new JsonArray(), textStyles = new JsonArray();
    private HttpServer http;
    private String base;

    // ------------------------------------------------------------------ start / stop

    public static AppServer start(int port) throws IOException {
        AppServer s = new AppServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; }));
        s.http.start();
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.seed();
        s.routes();
        return s;
    }

    /** The address to give as ellerix.server / ELLERIX_SERVER, e.g. http://127.0.0.1:PORT/ */
    public String url() { return base; }

    public void stop() { http.stop(0); }

    /** The code last mailed to this email (send-validate-email prints it as well), for tests. */
    public String mailedCode(String email) { User u = userByEmail(email); return u == null ? null : u.validateCode; }

    /** The feedback received so far, each as its form fields. */
    public List<JsonObject> feedback() { synchronized (feedback) { return new ArrayList<>(feedback); } }

    public static void main(String[] args) throws Exception {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + s.url() + "  (run the app with -Dellerix.server=" + s.url() + " or ELLERIX_SERVER=" + s.url() + ")");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ the route table

    private void on(String path, Env env, Handler h) {
        routes.put(path, new Route(env, h));
    }

    /** Routes of interfaces still missing (UserApi, VideoService ...): found by their method name as the last path segment. */
    private void name(String method, Env env, Handler h) { byName.put(norm(method), new Route(env, h)); }

    private static String norm(String s) { return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", ""); }

    private void routes() {
        // account API (ApiService2, /app/v2/*)
        on("/app/v2/login", Env.RESPONSE, r -> {
            User u = userByEmail(r.need("email"));
            // the codes LoginViewModel.handleResultCode reads: 412 under the email, 414 the password message
            if (u == null) throw new Fail(412, "account does not exist");
            if (!u.password.equals(r.need("password"))) throw new Fail(414, "wrong password");
            u.token = newToken();
            return userBean(u);
        });
        on("/app/v2/register", Env.RESPONSE, r -> {
            String email = r.need("email");
            if (userByEmail(email) != null) throw new Fail(406, "email already registered");   // LoginViewModel.register
            User u = newUser();
            u.email = email; u.password = r.need("password");
            u.firstName = r.p("first_name", ""); u.lastName = r.p("last_name", ""); u.deviceCode = r.p("equipment_code");
            u.token = newToken();
            return userBean(u);
        });
        on("/app/v2/check-password", Env.RESPONSE, r -> {
            User u = userByEmail(r.need("email"));
            if (u == null || !u.password.equals(r.need("password"))) throw new Fail(409, "wrong password");
            return "";
        });
        on("/app/v2/check-email-register", Env.RESPONSE, r -> {
            // BindEmailViewModel moves on at 410 (a new account) and 406 (an account, with these fields)
            User u = userByEmail(r.need("email"));
            if (u == null) throw new Fail(410, "email not registered");
            JsonObject o = new JsonObject();
            o.addProperty("account", u.email);
            o.addProperty("notice_email", r.p("email"));
            o.addProperty("has_bind_provider", u.provider != null);
            throw new Fail(406, "email registered", o);
        });
        on("/app/v2/send-validate-email", Env.RESPONSE, r -> {
            // the signed-in user's own email (UserInfoActivity), or the email a password reset names (ResetPasswordViewModel)
            User u = r.p("token", "").isEmpty() ? userByEmail(r.need("email")) : userByToken(r.need("token"));
            if (u == null) throw new Fail(414, "account does not exist");
            // The six-digit code is printed on this process's standard output and kept on the user
            // rather than sent by email. The value comes from the email plus the current
            // nanosecond time, taken modulo 1000000 and zero-padded, so 42 becomes "000042". Tests
            // read it back with mailedCode().
            u.validateCode = String.format("%06d", Math.floorMod((u.email + System.nanoTime()).hashCode(), 1000000));
            System.out.println("[stand-in mail] to " + u.email + ": code " + u.validateCode);
            return "";
        });
        on("/app/v2/edit-password", Env.RESPONSE, r -> {
            // the codes ResetPasswordViewModel.emitError reads: 414 the email, 415 the code
            User u = userByEmail(r.need("email"));
            if (u == null) throw new Fail(414, "account does not exist");
            if (u.validateCode == null || !u.validateCode.equals(r.need("code"))) throw new Fail(415, "wrong code");
            u.password = r.need("password"); u.validateCode = null; u.token = newToken();
            return "";
        });
        // cancelling a subscription (Benefits' code dialog): the code is mailed first, then the renewal of the paid subscription "id" stops
        on("/app/v2/unsubscribe", Env.RESPONSE, r -> {
            User u = userByToken(r.need("token"));
            if (u.validateCode == null || !u.validateCode.equals(r.need("code"))) throw new Fail(10004, "wrong code");
            String id = r.need("id");
            List<JsonObject> subscriptions;
            synchronized (orders) {
                subscriptions = orders.values().stream().filter(o -> str(o, "user_email").equals(String.valueOf(u.id)) && intOf(o, "status") == 1
                        && intOf(o, "order_type") == 2 && (id.equals(str(o, "sku_id")) || id.equals(str(o, "order_no")))).toList();
            }
            if (subscriptions.isEmpty()) throw new Fail(10013, "no subscription to cancel");
            subscriptions.forEach(o -> o.addProperty("automatically_subscribe", 0));
            u.validateCode = null;
            return "";
        });
        Handler unsubscribeEmail = r -> { unsubscribedEmails.add(r.need("email")); return ""; };
        on("/app/v1/unsubscribe-email", Env.RESPONSE, unsubscribeEmail);
        on("/app/v2/unsubscribe-email", Env.RESPONSE, r -> {
            String to = r.need("email");   // CodeInputDialog sends the member token here
            User u;
            synchronized (users) { u = users.stream().filter(x -> to.equals(x.token) || to.equalsIgnoreCase(x.email)).findFirst().orElseThrow(() -> new Fail(401, "not logged in")); }
            u.validateCode = String.format("%06d", Math.floorMod((u.email + System.nanoTime()).hashCode(), 1000000));
            System.out.println("[stand-in mail] to " + u.email + ": code " + u.validateCode);
            return "";
        });
        on("/app/v2/auth-bind-email", Env.RESPONSE, r -> {
            // the sign-in named by the state its social_auth carried: a new account (CreateAccountActivity)
            // or an existing one whose password the user gave (CheckExistAccountPwdActivity)
            String email = r.need("email"), state = r.need("state");
            User u, other = userByEmail(email);
            synchronized (users) { u = users.stream().filter(x -> state.equals(x.state)).findFirst().orElseThrow(() -> new Fail(461, "no such sign-in")); }
            if (other == null || other == u) { u.email = email; u.password = r.need("password"); return userBean(u); }
            if (other.provider != null) throw new Fail("facebook".equals(other.provider) ? 464 : 462, "the email has bound another sign-in");
            if (!other.password.equals(r.need("password"))) throw new Fail(409, "wrong password");
            other.provider = u.provider; other.social = u.social; other.state = state; other.token = newToken();
            synchronized (users) { users.remove(u); }
            return userBean(other);
        });
        on("/app/v2/auth-check-login", Env.RESPONSE, r -> {
            // social_auth: the profile as JSON, XOR-ed with the hex MD5 of "acmeapp" and Base64 (app/media/CipherUtils.kt)
            byte[] data = Base64.getDecoder().decode(r.need("social_auth")), key = md5("acmeapp").getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < data.length; i++) data[i] ^= key[i % key.length];
            JsonObject social = JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
            String provider = r.need("provider"), openId = str(social, "open_id");
            User u;
            synchronized (users) { u = users.stream().filter(x -> provider.equals(x.provider) && openId.equals(x.social)).findFirst().orElse(null); }
            if (u == null) { u = newUser(); u.provider = provider; u.social = openId; u.firstName = str(social, "first_name"); u.lastName = str(social, "last_name"); }
            u.state = str(social, "state");
            u.token = newToken();
            JsonObject o = userBean(u);
            o.addProperty("is_bind", u.email == null ? "1" : "2");   // LoginViewModel.thirdPartyLogin: 1 binds an email first, 2 is signed in
            return o;
        });
        on("/app/v2/info", Env.RESPONSE, r -> {
            User u = userByToken(r.need("token"));
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(u.id)); o.addProperty("uuid", "u" + u.id);
            o.addProperty("email", u.email); o.addProperty("email_verification", "0");
            o.addProperty("brand_id", "100383"); o.addProperty("first_name", u.firstName); o.addProperty("last_name", u.lastName);
            o.addProperty("create_time", u.created); o.addProperty("vip_type", "0"); o.addProperty("is_free", "1");
            o.addProperty("vip_type_of_product", "0");
            JsonObject perm = new JsonObject();
            perm.addProperty("permission_id", ""); perm.addProperty("failure_time", ""); perm.addProperty("failure_time_text", "");
            perm.addProperty("pay_channel", ""); perm.addProperty("buy_url", base + "pay/"); perm.addProperty("sku_id", "");
            perm.addProperty("permission_composite_status", "0"); perm.addProperty("automatically_subscribe", "0");
            o.add("permission", perm);
            return o;
        });
        on("/app/v2/sku-list", Env.RESPONSE, r -> skus);
        name("fetchSkuList", Env.RESPONSE, r -> skus);
        on("/app/v2/permissions", Env.RESPONSE, r -> {
            User m = userByToken(r.need("token")), u = m.coinAccount == null ? m : m.coinAccount;   // coins live on the device's coin account (bindUser)
            JsonArray a = new JsonArray();
            JsonObject p = new JsonObject();
            p.addProperty("permissions_name", "coins"); p.addProperty("surplus_num", u.coins);
            p.addProperty("use_num", u.coinLog.stream().mapToInt(e -> Math.max(0, -e.get("integral").getAsInt())).sum());
            p.addProperty("failure_time", ""); p.addProperty("failure_time_text", ""); p.addProperty("pay_channel", "");
            // license 3: the coin allowance, not a membership (the app takes any other active entry for VIP)
            p.addProperty("buy_url", base + "pay/"); p.addProperty("sku_id", ""); p.addProperty("license_id", "3");
            p.addProperty("automatically_subscribe", "0"); p.addProperty("button_type", "0");
            p.add("buy_list", new JsonArray());
            JsonArray self = new JsonArray();
            self.add(o("permissions_name", "coins", "surplus_num", u.coins, "use_num", p.get("use_num").getAsInt(), "available_text", u.coins + " coins", "f_sku_id", "", "button_type", "0", "buy_list", new JsonArray()));
            p.add("self_data", self);
            a.add(p);
            return a;
        });
        on("/app/v2/order", Env.RESPONSE, r -> {
            User u = userByToken(r.need("token"));
            JsonArray a = new JsonArray();
            synchronized (orders) { orders.values().stream().filter(o -> Objects.equals(u.email, o.get("user_email").getAsString()) || String.valueOf(u.id).equals(o.get("user_email").getAsString())).forEach(a::add); }
            JsonObject o = new JsonObject();
            o.add("data", page(a, 1, r.i("per_page", 20)).get("data"));
            o.addProperty("total", a.size());
            return o;
        });

        // order API (orderapi.*.example/api/v2/payment/*, ApiService2/ApiService createOrder, confirmOrder): never paid here
        on("/api/v2/payment/create", Env.ICART, r -> {
            JsonObject sku = find(skus, "sku_id", r.p("sku_id", r.p("sku")));
            if (sku == null) throw new Fail(404, "unknown sku");
            JsonObject o = new JsonObject();
            String no = "SO" + ids.incrementAndGet();
            o.addProperty("order_no", no); o.addProperty("amount", sku.get("order_price").getAsString());
            o.addProperty("currency", r.p("currency", "USD")); o.addProperty("channel_code", r.p("payment_id", "googlepay"));
            o.addProperty("order_type", sku.get("automatically_subscribe").getAsInt() == 1 ? 2 : 1);
            o.addProperty("redirect_url", base + "pay/" + no);
            JsonObject stored = o.deepCopy();
            // the app sends the member token as user_email: the order is kept under that user's id
            String sent = r.p("user_email", r.p("userId", "")), buyer;
            synchronized (users) { buyer = users.stream().filter(x -> !sent.isEmpty() && sent.equals(x.token)).map(x -> String.valueOf(x.id)).findFirst().orElse(sent); }
            stored.addProperty("user_email", buyer);
            stored.addProperty("sku_id", sku.get("sku_id").getAsString()); stored.addProperty("sku_name", sku.get("sku_name").getAsString());
            stored.addProperty("order_price", sku.get("order_price").getAsString()); stored.addProperty("currency_code", r.p("currency", "USD"));
            String at = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));   // the app's DateUtils.dateTimeFormat, in local time
            stored.addProperty("created_at", at); stored.addProperty("order_sub_time", at);
            stored.addProperty("status", 0); stored.addProperty("order_status_text", "unpaid");
            synchronized (orders) { orders.put(no, stored); }
            return o;
        });
        on("/api/v2/payment/confirm", Env.ICART, r -> {
            JsonObject o;
            synchronized (orders) { o = orders.get(r.need("order_no")); }
            if (o == null) throw new Fail(404, "unknown order");
            JsonObject c = new JsonObject();
            c.addProperty("status", 0);   // the purchase token cannot be verified here: unpaid
            c.addProperty("order_no", o.get("order_no").getAsString()); c.addProperty("currency_code", o.get("currency_code").getAsString());
            c.addProperty("sku_name", o.get("sku_name").getAsString()); c.addProperty("order_price", o.get("order_price").getAsString());
            c.addProperty("is_subscribe", o.get("order_type").getAsInt() == 2 ? 1 : 0);
            return c;
        });

        // feedback (ApiService2.postFeedback, @Url) and reports (ApiService sendReport, sendVideoLog)
        on("/app/v2/feedback", Env.RESPONSE, r -> { r.need("customer_email"); r.need("content"); synchronized (feedback) { feedback.add(gson.toJsonTree(r.body).getAsJsonObject()); } return ""; });
        name("postFeedback", Env.RESPONSE, routes.get("/app/v2/feedback").handler());
        Handler report = r -> { JsonObject o = gson.toJsonTree(r.query).getAsJsonObject(); gson.toJsonTree(r.body).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue())); if (r.json != null) o.add("body", r.json); synchronized (reports) { reports.add(o); } return "ok"; };
        name("sendReport", Env.RESPONSE, report);
        name("sendVideoLog", Env.RESPONSE, report);
        on("/app/v2/video-log", Env.RESPONSE, report);   // ApiService.sendVideoLog: a creation job's log
        name("reportDeviceInfo", Env.RESPONSE, report);

        // version check (pdm.vendor.example)
        on("/verinfo", Env.RAW, r -> switch (r.p("type", "ver")) {
            case "link" -> base + "download/app.apk";
            case "info" -> "version " + LATEST;
            default -> LATEST;
        });
        on("/v2/verinfo", Env.RESP, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("ver", LATEST); o.addProperty("info", "version " + LATEST); o.addProperty("link", base + "download/app.apk");
            o.addProperty("exinfo", ""); o.addProperty("plink", base + "download/app.apk"); o.addProperty("force_update", false);
            return o;
        });

        // AI maker (api.vendor.example)
        on("/api/novi-ai/i2v", Env.RAW, r -> createdJob(newJob("video", r.need("prompt"), r.p("image"), r.p("email", ""), 0)));
        on("/api/novi-ai/creation", Env.RAW, r -> {
            Job j = poll(Integer.parseInt(r.need("id")));
            return envelope(Env.RESPONSE, 200, "success", jobJson(j));
        });
        on("/api/config/config", Env.RAW, r -> {
            JsonObject o = new JsonObject();
            for (String key : r.need("keys").split(",")) o.addProperty(key, config(key));
            return envelope(Env.RESPONSE, 200, "success", o);
        });
        on("/api/v1/sts", Env.RAW, r -> {
            JsonObject o = new JsonObject();
            String t = r.need("timestamp");
            // These credentials are MD5 digests of the request's timestamp, not keys issued by a
            // storage service. They carry no rights: fileOrMissing() stores any PUT without
            // looking at a signature, whereas a real OSS bucket refuses a request whose signature
            // does not match.
            o.addProperty("accessKeyId", "STS." + md5("id" + t).substring(0, 16)); o.addProperty("accessKeySecret", md5("secret" + t));
            o.addProperty("securityToken", md5("token" + t)); o.addProperty("expiration", Instant.now().plusSeconds(3600).toString());
            o.addProperty("bucket", "static-files"); o.addProperty("endpoint", base);
            JsonObject d = new JsonObject(); d.addProperty("data", o.toString());   // the credentials as a JSON string under data.data
            return envelope(Env.RESPONSE, 200, "success", d);
        });
        on("/api/novi-ai/text2text", Env.RAW, this::chat);
        on("/UT/Novi Ai_android/aimaker_config.json", Env.RAW, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("version", LATEST); o.add("models", models); o.add("effects", effects);
            return o;
        });
        on("/api/novi-ai/bd_api", Env.RESPONSE, r -> {
            String q = r.need("query"), to = r.p("to", "en");
            JsonObject o = new JsonObject(), t = new JsonObject();
            o.addProperty("from", r.p("from", "auto")); o.addProperty("to", to);
            // Nothing is translated here: dst is the query prefixed with the target code. For
            // example, query "hello" with to "es" gives dst "[es] hello", where a real translation
            // service would give Spanish text.
            t.addProperty("src", q); t.addProperty("dst", "[" + to + "] " + q);
            JsonArray a = new JsonArray(); a.add(t); o.add("trans_result", a);
            return o;
        });
        // The answer is false whatever address the request comes from; no location look-up is
        // made.
        on("/ip/ipInChineseMainland", Env.RESPONSE, r -> { JsonObject o = new JsonObject(); o.addProperty("isInChineseMainland", false); return o; });

        // chat (ChatGateway, ChatStreamClient) and text to image (TxtToImageService, ImageGenerator, ConsistentContextText2ImageUtils)
        on("/api/novi-ai/chat-gpt-chat-completions", Env.RAW, this::chat);
        on("/api/novi-ai/text2text-4o", Env.RAW, this::chat);
        on("/api/novi-ai/chat-gpt-chat-completions-stream", Env.RAW, r -> {
            String text = reply(r.obj());
            StringBuilder sse = new StringBuilder();
            // The reply is split after each space, and each piece becomes one SSE "data:" event
            // with choices[0].delta.content. All the events, plus the closing [DONE], go out in a
            // single response body at once rather than arriving while text is generated. For
            // example, "A reply" gives the two deltas "A " and "reply".
            for (String w : text.split("(?<= )")) {
                JsonObject delta = new JsonObject(), choice = new JsonObject(), chunk = new JsonObject();
                delta.addProperty("content", w); choice.add("delta", delta);
                JsonArray a = new JsonArray(); a.add(choice); chunk.add("choices", a);
                sse.append("data: ").append(chunk).append("\n\n");
            }
            sse.append("data: [DONE]\n\n");
            return new Bytes("text/event-stream", sse.toString().getBytes(StandardCharsets.UTF_8));
        });
        on("/v1/completions", Env.RAW, r -> {
            JsonObject o = new JsonObject(), c = new JsonObject();
            c.addProperty("text", answer(r.obj().has("prompt") ? r.obj().get("prompt").getAsString() : ""));
            JsonArray a = new JsonArray(); a.add(c); o.add("choices", a);
            return o;
        });
        Handler txt2img1 = r -> {
            JsonObject o = new JsonObject();
            // The URL points at a 128x128 PNG of one colour taken from the MD5 of prompt and
            // scale, not at a drawn picture. The same prompt therefore always gives the same URL,
            // and fileOrMissing() makes the image when it is fetched.
            o.addProperty("url", image(r.need("prompt") + "|" + r.p("image_scale", "")));
            return envelope(Env.RESPONSE, 200, "success", o);
        };
        on("/api/novi-ai-web/mobile-txt2img1", Env.RAW, txt2img1);
        on("/api/ai-web/mobile-txt2img1", Env.RAW, txt2img1);
        Handler txt2img = r -> {
            JsonObject q = r.obj();
            List<String> prompts = new ArrayList<>();
            for (String key : new String[]{"scenes", "characters_stable_diffusion_prompt"})
                if (prompts.isEmpty() && q.has(key) && q.get(key).isJsonArray())
                    q.getAsJsonArray(key).forEach(e -> prompts.add(e.toString()));
            if (prompts.isEmpty()) prompts.add(q.has("prompt") ? q.get("prompt").getAsString() : q.toString());
            String style = q.has("style") ? q.get("style").getAsString() : "", seed = q.has("seed") ? q.get("seed").getAsString() : "";
            JsonObject o = new JsonObject();
            JsonArray images = new JsonArray(), nsfw = new JsonArray();
            prompts.forEach(p -> { images.add(image(p + "|" + style + "|" + seed)); nsfw.add(false); });
            o.add("images", images); o.add("has_nsfw_concept", nsfw);
            o.addProperty("image_num", images.size());
            o.addProperty("width", q.has("width") ? q.get("width").getAsInt() : 1080); o.addProperty("height", q.has("height") ? q.get("height").getAsInt() : 1080);
            o.addProperty("time", "0.01"); o.addProperty("avg_time", "0.01"); o.addProperty("api", "stand-in");
            return o;
        };
        on("/sdapi/v1/txt2img", Env.RAW, txt2img);
        on("/sdapi/v1/txt2img-character", Env.RAW, txt2img);
        name("createTxt2Image", Env.RAW, txt2img);
        name("postRequest", Env.RAW, txt2img);
        on("/sdapi/v1/sd-models", Env.RAW, r -> { JsonArray a = new JsonArray(); JsonObject m = new JsonObject(); m.addProperty("title", "stand-in"); m.addProperty("model_name", "stand-in"); a.add(m); return a; });
        on("/sdapi/v1/sd-model", Env.RAW, r -> { JsonObject m = new JsonObject(); m.addProperty("model_name", "stand-in"); return m; });
        on("/api/ai-web/mobile-img2video2", Env.RAW, r -> createdJob(newJob("video", r.need("prompt"), r.p("first_frame_image"), owner(r), 0)));

        // novels (NovelApi, server.example/api/novel)
        on("/api/novel/get_lang", Env.RESPONSE, r -> novelLangs);
        on("/api/novel/index", Env.RESPONSE, r -> {
            String lang = novelLangId(r.need("lang_id"));
            JsonArray classes = new JsonArray();
            Map<String, JsonArray> byClass = new LinkedHashMap<>();
            novels.forEach(e -> { JsonObject n = e.getAsJsonObject(); if (n.get("lang_id").getAsString().equals(lang)) byClass.computeIfAbsent(n.get("label").getAsString(), k -> new JsonArray()).add(novelItem(n)); });
            int[] id = {1};
            byClass.forEach((k, v) -> { JsonObject c = new JsonObject(); c.addProperty("id", id[0]++); c.addProperty("class_name", k); c.add("novel_list", v); classes.add(c); });
            return classes;
        });
        on("/api/novel/novel_list", Env.RESPONSE, r -> {
            String lang = novelLangId(r.p("lang_id", "")), q = r.p("query_str", "").toLowerCase(Locale.ROOT);
            JsonArray hits = new JsonArray();
            novels.forEach(e -> {
                JsonObject n = e.getAsJsonObject();
                if ((lang.isEmpty() || n.get("lang_id").getAsString().equals(lang)) && n.get("novel_name").getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                    JsonObject s = new JsonObject();
                    for (String k : new String[]{"id", "label", "novel_name", "overview"}) s.add(k, n.get(k));
                    hits.add(s);
                }
            });
            return page(hits, r.i("page", 1), r.i("size", 20)).get("data");
        });
        on("/api/novel/novel_detail", Env.RESPONSE, r -> {
            JsonObject n = find(novels, "id", r.need("novel_id"));
            if (n == null) throw new Fail(404, "novel not found");
            JsonObject o = n.deepCopy(); o.remove("lang_id");
            JsonArray chapters = new JsonArray();
            o.getAsJsonArray("chapters").forEach(c -> { JsonObject x = c.getAsJsonObject().deepCopy(); x.remove("message"); chapters.add(x); });
            o.remove("chapters"); o.add("chapter_list", chapters);
            return o;
        });
        on("/api/novel/chapter_detail", Env.RESPONSE, r -> {
            String id = r.need("chapter_id");
            for (JsonElement n : novels) { JsonObject c = find(n.getAsJsonObject().getAsJsonArray("chapters"), "id", id); if (c != null) return c; }
            throw new Fail(404, "chapter not found");
        });

        // videos (VideoApi, VideoService, server.example/api/novi-ai-web)
        on("/api/novi-ai-web/mobile-model", Env.RESPONSE, r -> models);
        name("getModels", Env.RESPONSE, r -> models);
        Handler creative = r -> {
            String owner = owner(r);
            Job j = newJob("video", r.p("param", r.p("params", "")), null, owner, r.i("generator_id", r.i("generatorId", 1)));
            j.param = r.p("param", r.p("params", "{}"));
            JsonObject o = new JsonObject(); o.addProperty("id", j.id);
            return o;
        };
        on("/api/novi-ai-web/mobile-common-creative", Env.RESPONSE, creative);
        name("createVideo", Env.RESPONSE, creative);
        on("/api/novi-ai-web/mobile-common-get-job", Env.RESPONSE, r -> {
            JsonArray a = new JsonArray();
            for (String id : r.need("ids").split(",")) { Job j = jobs.get(Integer.parseInt(id.trim())); if (j != null) a.add(jobJson(poll(j.id))); }
            return a;
        });
        on("/api/novi-ai-web/mobile-common-get-user-creations2", Env.RESPONSE, r -> {
            String owner = owner(r);
            JsonArray a = new JsonArray();
            jobs.values().stream().filter(j -> owner.equals(j.owner) && j.param != null).sorted(Comparator.comparingInt((Job j) -> j.id).reversed()).forEach(j -> {
                JsonObject o = jobJson(j), params = new JsonObject(), payload = new JsonObject();
                try { payload.add("param", JsonParser.parseString(j.param)); } catch (Exception e) { payload.add("param", new JsonObject()); }
                payload.addProperty("generatorId", j.model); payload.addProperty("callbackUrl", "");
                params.add("payload", payload); params.add("params", payload.get("param"));   // the app's tiles read their cover from params.params
                o.add("params", params); o.addProperty("model", j.model); o.addProperty("created_at", j.created);
                a.add(o);
            });
            return page(a, r.i("page", 1), r.i("per_page", 20));
        });
        on("/api/novi-ai-web/mobile-common-del-user-creations", Env.RESPONSE, r -> {
            Job j = jobs.get(Integer.parseInt(r.need("id")));
            if (j == null || !j.owner.equals(owner(r))) throw new Fail(404, "creation not found");
            jobs.remove(j.id);
            return "";
        });
        on("/api/novi-ai-web/mobile-upload-image", Env.RESPONSE, r -> {
            if (r.files.isEmpty()) throw new Fail(400, "file is required");
            byte[] data = r.files.values().iterator().next();
            String name = "up-" + md5(new String(data, StandardCharsets.ISO_8859_1)).substring(0, 12) + ".png";
            files.put(name, new Bytes("image/png", data));
            JsonObject o = new JsonObject(); o.addProperty("url", base + "files/" + name);
            return o;
        });

        // characters (RoleApi, server.example/api/novi-ai-web and /sdapi/v1)
        on("/api/novi-ai-web/mobile-role-template-list", Env.RESPONSE, r -> {
            JsonArray a = templates;   // the app filters with search[gender|age|type], "0" for all
            for (String k : new String[]{"gender", "age", "type"}) a = filter(a, k, "0".equals(r.p("search[" + k + "]")) ? null : r.p("search[" + k + "]"));
            JsonArray out = new JsonArray();
            synchronized (stars) {
                List<JsonObject> starred = stars.getOrDefault(owner(r), List.of());
                a.forEach(e -> { JsonObject t = e.getAsJsonObject().deepCopy(); t.addProperty("is_star", starred.stream().anyMatch(x -> x.get("template_id").getAsString().equals(t.get("id").getAsString()))); out.add(t); });
            }
            return laravelPage(out, r.i("page", 1), r.i("per_page", 20), r.path);
        });
        on("/api/novi-ai-web/mobile-role-list", Env.RESPONSE, r -> laravelPage(charactersOf(owner(r)), r.i("page", 1), r.i("per_page", 20), r.path));
        on("/api/novi-ai-web/mobile-role-create", Env.RAW, r -> envelope(Env.RESPONSE, 200, "success", createCharacter(owner(r), r.obj())));
        on("/api/novi-ai-web/mobile-role-create-default", Env.RESPONSE, r -> createCharacter(owner(r), r.obj()).toString());
        on("/api/novi-ai-web/mobile-role-edit", Env.RESPONSE, r -> {
            JsonObject c = character(owner(r), r.obj());
            r.obj().entrySet().forEach(e -> { if (!Set.of("id", "timestamp", "sign").contains(e.getKey())) c.add(e.getKey(), e.getValue()); });
            if (r.obj().has("prompt") || r.obj().has("style")) c.addProperty("generate_image", image(str(c, "prompt") + "|" + str(c, "style")));
            c.addProperty("updated_at", Instant.now().toString());
            return c.toString();
        });
        on("/api/novi-ai-web/mobile-role-del", Env.RESPONSE, r -> {
            JsonObject c = character(owner(r), r.obj());
            synchronized (characters) { characters.get(owner(r)).remove(c); }
            return "";
        });
        on("/api/novi-ai-web/mobile-role-star", Env.RESPONSE, r -> {
            String owner = owner(r), id = str(r.obj(), "id", str(r.obj(), "template_id"));
            JsonObject t = find(templates, "id", id);
            if (t == null) throw new Fail(404, "template not found");
            synchronized (stars) {
                List<JsonObject> list = stars.computeIfAbsent(owner, k -> new ArrayList<>());
                JsonObject had = list.stream().filter(s -> s.get("template_id").getAsString().equals(id)).findFirst().orElse(null);
                if (had != null || "2".equals(str(r.obj(), "status"))) { if (had != null) list.remove(had); return "0"; }   // status 1 stars, 2 unstars
                JsonObject s = new JsonObject();
                s.addProperty("id", ids.incrementAndGet()); s.addProperty("template_id", t.get("id").getAsInt()); s.addProperty("member_id", 0);
                s.addProperty("created_at", Instant.now().toString());
                JsonObject tt = t.deepCopy(); tt.addProperty("is_star", true); s.add("templates", tt);
                list.add(s);
                return "1";
            }
        });
        on("/api/novi-ai-web/mobile-role-star-list", Env.RESPONSE, r -> {
            JsonArray a = new JsonArray();
            synchronized (stars) { stars.getOrDefault(owner(r), List.of()).forEach(a::add); }
            return laravelPage(a, r.i("page", 1), r.i("per_page", 20), r.path);
        });
        on("/api/novi-ai-web/mobile-optimize-img", Env.RAW, r -> {
            JsonObject q = r.obj();
            JsonObject o = new JsonObject();
            o.addProperty("url", image(q.toString()));
            JsonArray a = new JsonArray(); a.add(o.get("url")); o.add("images", a);
            return envelope(Env.RESPONSE, 200, "success", o);
        });
        on("/api/novi-ai-web/mobile-bgm", Env.RESPONSE, r -> page(bgms, r.i("page", 1), r.i("per_page", 50)).toString());
        on("/sdapi/v1/text-analysis-character", Env.RAW, r -> {
            String text = r.obj().entrySet().stream().map(e -> e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "").reduce("", (a, b) -> a + " " + b);
            JsonArray chars = new JsonArray();
            int idx = 0;
            for (String name : names(text)) {
                JsonObject c = new JsonObject();
                c.addProperty("name", name); c.addProperty("index", idx++); c.addProperty("is_human", true);
                String h = md5(name);
                // Gender and age are not read from the story. They come from the name's MD5: the
                // low bit of the first hex digit picks male or female, and the next two hex digits
                // modulo 50, plus 18, give an age from 18 to 67. Every other trait is a fixed
                // value.
                c.addProperty("gender", (h.charAt(0) & 1) == 0 ? "male" : "female"); c.addProperty("age", String.valueOf(18 + Integer.parseInt(h.substring(1, 3), 16) % 50));
                c.addProperty("category", "person"); c.addProperty("hair_color", "brown"); c.addProperty("eye_color", "brown");
                c.addProperty("hair_style", "short"); c.addProperty("skin_color", "light"); c.addProperty("dressing", "casual clothes");
                c.addProperty("shoe", "sneakers"); c.addProperty("other", "");
                chars.add(c);
            }
            JsonObject o = new JsonObject(); o.add("characters", chars); o.addProperty("success", true); o.addProperty("time", "0.01");
            return o;
        });
        on("/sdapi/v1/text-character-prompt", Env.RAW, r -> {
            JsonArray out = new JsonArray();
            JsonObject q = r.obj();
            JsonArray in = q.has("characters") && q.get("characters").isJsonArray() ? q.getAsJsonArray("characters") : new JsonArray();
            String style = str(q, "style", "");
            in.forEach(e -> {
                JsonObject c = e.getAsJsonObject(), p = new JsonObject();
                p.addProperty("name", str(c, "name", ""));
                StringBuilder main = new StringBuilder();
                for (String k : new String[]{"age", "gender", "hair_color", "hair_style", "eye_color", "skin_color", "dressing", "shoe", "other"})
                    if (!str(c, k, "").isEmpty()) main.append(main.length() > 0 ? ", " : "").append(str(c, k, "")).append(k.equals("age") ? " years old" : "");
                p.addProperty("main_prompt", "1 " + str(c, "category", "person") + ", " + main);
                p.addProperty("environment_prompt", "simple background"); p.addProperty("quality_prompt", "best quality"); p.addProperty("style_prompt", style);
                out.add(p);
            });
            JsonObject o = new JsonObject(); o.add("characters_stable_diffusion_prompt", out); o.addProperty("success", true); o.addProperty("time", "0.01");
            return o;
        });
        on("/sdapi/v1/text-environment-prompt", Env.RAW, r -> {
            // CharacterAnalyzer: the story's characters [{name}] and one description {scene_idx, text} a subtitle
            JsonObject q = r.obj();
            JsonArray scenes = new JsonArray(), named = q.has("characters") && q.get("characters").isJsonArray() ? q.getAsJsonArray("characters") : new JsonArray();
            List<JsonObject> lines = new ArrayList<>();
            if (q.has("descriptions") && q.get("descriptions").isJsonArray()) q.getAsJsonArray("descriptions").forEach(e -> lines.add(e.getAsJsonObject()));
            for (int i = 0; i < lines.size(); i++) {
                JsonObject s = new JsonObject();
                String text = str(lines.get(i), "text").trim();
                s.addProperty("scene_idx", intOf(lines.get(i), "scene_idx")); s.addProperty("environment_prompt", text);
                s.addProperty("lens_angle", "eye level"); s.addProperty("lens_distance", i % 2 == 0 ? "medium shot" : "close-up");
                JsonArray cs = new JsonArray();
                for (JsonElement n : named) {
                    String name = str(n.getAsJsonObject(), "name");
                    if (!name.isEmpty() && text.contains(name)) { JsonObject c = new JsonObject(); c.addProperty("name", name); cs.add(c); }
                }
                s.add("characters", cs);
                scenes.add(s);
            }
            JsonObject o = new JsonObject(); o.add("scenes", scenes); o.addProperty("success", true); o.addProperty("time", "0.01");
            return o;
        });

        // speech (TtsApi, backend.example/api/tts)
        on("/api/tts/eleven-labs-languages", Env.RESPONSE, r -> langs.toString());
        on("/api/tts/eleven-labs-categories", Env.RESPONSE, r -> filter(cates, "lang_id", r.p("lang_id")).toString());
        on("/api/tts/eleven-labs-voiceover-new", Env.RESPONSE, r -> {
            // lang_id may join several languages ("12,7") and sex several sexes ("1,2", VoiceoverDialog); sex 0 means any (VoiceViewModel.loadVoiceoversBySex)
            List<String> langIds = Arrays.asList(r.p("lang_id", "").split(",")), sexes = Arrays.asList(r.p("sex", "0").split(","));
            JsonArray a = new JsonArray();
            filter(voices, "cate_id", r.p("cate_id"))
                    .forEach(v -> { if ((r.p("lang_id", "").isEmpty() || langIds.contains(str(v.getAsJsonObject(), "lang_id"))) && (sexes.contains("0") || sexes.contains(str(v.getAsJsonObject(), "sex")))) a.add(v); });
            return a.toString();
        });
        on("/api/tts/audio-with-timestamp", Env.RESPONSE, r -> {
            String text = r.need("text");
            double rate = 1.0;
            try { rate = Math.max(0.25, Double.parseDouble(r.p("speech_rate", "1"))); } catch (NumberFormatException ignored) { }
            // The audio is silent and its timings are made up: each character lasts 0.07 s divided
            // by speech_rate, and the rate is floored at 0.25. For "Hi!" at rate 1, the starts are
            // 0, 0.07 and 0.14, the ends 0.07, 0.14 and 0.21, and the WAV lasts 0.21 s. A real
            // text-to-speech service returns spoken audio with measured timings.
            double perChar = 0.07 / rate;
            JsonArray chars = new JsonArray(), starts = new JsonArray(), ends = new JsonArray();
            for (int i = 0; i < text.length(); i++) {
                chars.add(String.valueOf(text.charAt(i)));
                starts.add(Math.round(i * perChar * 1000) / 1000.0); ends.add(Math.round((i + 1) * perChar * 1000) / 1000.0);
            }
            JsonObject al = new JsonObject(), o = new JsonObject();
            al.add("characters", chars); al.add("character_start_times_seconds", starts); al.add("character_end_times_seconds", ends);
            o.addProperty("audio_base64", Base64.getEncoder().encodeToString(wav(text.length() * perChar)));
            o.add("alignment", al);
            return o;
        });
        on("/api/tts/eleven-labs-audio-link", Env.RESPONSE, r -> {
            // the voice's sample: a link to a WAV kept under /files/ (VoiceViewModel.fetchVoiceAudio reads data.audio_link)
            String name = "voice-" + md5(r.p("lang_id", "") + "|" + r.p("voice", "")).substring(0, 8) + ".wav";
            // The voice sample is silent too, 0.07 s for each character of the voice name with at
            // least 1 s. It is stored under a name hashed from lang_id and voice, so asking again
            // overwrites the same file.
            files.put(name, new Bytes("audio/wav", wav(Math.max(1, r.p("voice", "voice").length() * 0.07))));
            return o("audio_link", base + "files/" + name);
        });

        // coins ("integral", the missing ApiService): by method name
        name("registerUser", Env.RESPONSE, this::bindUser);
        name("bindUser", Env.RESPONSE, this::bindUser);
        name("getTouristsInfo", Env.RESPONSE, r -> {
            String device = r.need("device_code");
            User u;
            synchronized (users) { u = users.stream().filter(x -> x.tourist && device.equals(x.deviceCode)).findFirst().orElse(null); }
            if (u == null) { u = newUser(); u.tourist = true; u.deviceCode = device; }
            coinAccount(u);
            JsonObject o = new JsonObject(); o.addProperty("tourists_id", u.id); o.addProperty("integral_token", u.integralToken);
            return o;
        });
        Handler info = r -> {
            User u = coinUser(r);
            JsonObject o = new JsonObject();
            int shares = (int) u.coinLog.stream().filter(e -> e.get("event_type").getAsString().equals("share")).count();
            o.addProperty("total_integral", u.coins); o.addProperty("share_num", shares); o.addProperty("share_earn_num", shares);
            o.addProperty("share_earn_integral", u.coinLog.stream().filter(e -> e.get("event_type").getAsString().equals("share")).mapToInt(e -> e.get("integral").getAsInt()).sum());
            o.addProperty("invite_num", 0); o.addProperty("is_share_completed", 0); o.addProperty("is_completed", 0); o.addProperty("is_invite_completed", 0);
            o.addProperty("can_earn_points_by_sharing", 1);
            return o;
        };
        name("getIntegralInfo", Env.RESPONSE, info);
        name("fetchIntegral", Env.RESPONSE, info);
        Handler reportIntegral = r -> {
            User u = coinUser(r);
            int amount = r.i("integral", 0);
            String event = r.p("event_type", "0"), identifier = r.p("identifier", "");
            if (!identifier.isEmpty()) {
                int n = u.rewardsToday.merge(LocalDate.now() + identifier, 1, Integer::sum);
                if (amount > 0 && n > DAY_MAX) throw new Fail(10010, "daily limit reached");
            }
            addCoins(u, event, amount);
            return total(u);
        };
        name("reportIntegral", Env.RESPONSE, reportIntegral);
        name("reportIntegralEvent", Env.RESPONSE, reportIntegral);
        name("operateIntegral", Env.RESPONSE, r -> {   // takes each amount of integral_list, one log entry each
            User u = coinUser(r);
            JsonArray logIds = new JsonArray();
            synchronized (u) {
                int sum = 0;
                for (Map.Entry<String, String> e : r.body.entrySet()) if (e.getKey().startsWith("integral_list[")) sum += Integer.parseInt(e.getValue());
                if (u.coins < sum) throw new Fail(10012, "not enough coins");
                for (Map.Entry<String, String> e : r.body.entrySet())
                    if (e.getKey().startsWith("integral_list[")) logIds.add(addCoins(u, r.p("event_type", "0"), -Integer.parseInt(e.getValue())));
                if (r.p("event_type", "").equals("9")) {   // ActionType.SIGN_IN: today's sign-in, 5 coins a day in a row
                    LocalDate today = LocalDate.now();
                    if (today.equals(u.lastSignIn)) throw new Fail(10011, "already signed in today");
                    u.consecDays = today.minusDays(1).equals(u.lastSignIn) ? u.consecDays % 7 + 1 : 1;
                    u.lastSignIn = today;
                    logIds.add(addCoins(u, "sign_in", 5 * u.consecDays));
                }
            }
            JsonObject o = total(u);
            o.add("integral_log_ids", logIds);
            return o;
        });
        Handler claim = r -> {   // goback: a logged spend not yet given back returns its coins; unknown ids are 404
            User u = coinUser(r);
            Set<String> wanted = new HashSet<>(Arrays.asList(r.p("integral_log_ids", "").split(",")));
            synchronized (u) {
                List<JsonObject> found = u.coinLog.stream().filter(e -> wanted.contains(e.get("id").getAsString())).toList();
                if (found.isEmpty()) throw new Fail(404, "no such coin log");
                for (JsonObject e : found) {
                    if (e.get("claimed").getAsInt() == 1) continue;
                    e.addProperty("claimed", 1);
                    if (e.get("integral").getAsInt() < 0) addCoins(u, "goback", -e.get("integral").getAsInt());
                }
            }
            return total(u);
        };
        name("reportIntegralLog", Env.RESPONSE, claim);
        name("submitIntegralLog", Env.RESPONSE, claim);
        name("claimIntegral", Env.RESPONSE, claim);
        name("getStatus", Env.RESPONSE, r -> {
            User u = coinUser(r);
            String identifier = r.p("identifier", "ad");
            JsonObject o = new JsonObject();
            o.addProperty("identifier", identifier); o.addProperty("day_max_num", DAY_MAX); o.addProperty("reward_integral", 10);
            o.addProperty("rewarded_num", u.rewardsToday.getOrDefault(LocalDate.now() + identifier, 0));
            return o;
        });
        name("signIn", Env.RESPONSE, r -> {   // the week's sign-in state; operateIntegral with event 9 signs in
            User u = coinUser(r);
            LocalDate today = LocalDate.now();
            boolean signed = today.equals(u.lastSignIn);
            int consec = signed || today.minusDays(1).equals(u.lastSignIn) ? u.consecDays : 0;
            JsonObject o = new JsonObject();
            o.addProperty("consec_days", consec); o.addProperty("is_today_singin", signed ? 1 : 0);
            JsonArray days = new JsonArray();
            for (int d = 1; d <= 7; d++) { JsonObject x = new JsonObject(); x.addProperty("day", d); x.addProperty("integral", 5 * d); x.addProperty("is_sign", d <= consec ? 1 : 0); days.add(x); }
            o.add("info", days);
            return o;
        });
        Handler moderate = r -> {
            String content = r.need("content");
            JsonObject o = new JsonObject();
            // Every text passes moderation: suggestion is always "pass" and labels is always
            // empty, so no content is ever refused here.
            o.addProperty("suggestion", "pass"); o.add("labels", new JsonArray()); o.addProperty("length", content.length());
            return o.toString();
        };
        name("createSubtitles", Env.RESPONSE, moderate);
        name("moderate", Env.RESPONSE, moderate);
        name("fetchUserInfo", Env.RESPONSE, routes.get("/app/v2/info").handler());

        for (String[] a : new String[][]{{"/app/v2/integral/bind-user", "bindUser"}, {"/app/v2/integral/tourists", "getTouristsInfo"},
                {"/app/v2/integral/info", "getIntegralInfo"}, {"/app/v2/integral/report", "reportIntegral"}, {"/app/v2/integral/operate", "operateIntegral"},
                {"/app/v2/integral/goback", "reportIntegralLog"}, {"/app/v2/integral/status", "getStatus"}, {"/app/v2/integral/sign-in", "signIn"},
                {"/app/v2/moderation", "moderate"}})
            routes.put(a[0], byName.get(norm(a[1])));   // api/aimaker/ApiService.kt
        name("getTourists", Env.RESPONSE, byName.get("gettouristsinfo").handler());

        // IP look-ups (orderapi*/api/ip, api.ipify.org, IpApi)
        on("/api/ip", Env.RAW, r -> {
            String ip = r.p("ip", r.remote);
            JsonObject o = new JsonObject();
            // The country is always US, whatever address is given or the request comes from.
            o.addProperty("ip", ip); o.addProperty("country_code", "US"); o.addProperty("country", "United States");  // loopback and private addresses: no country, default region
            return envelope(Env.RESPONSE, 200, "success", o);
        });
        name("queryIp", Env.RAW, routes.get("/api/ip").handler());
        on("/", Env.RAW, r -> r.remote);   // api.ipify.org: the caller's address

        // CDN (ResourceApi, cdn/static/assets hosts)
        on("/noviai/resource/effect/effect.json", Env.RAW, r -> effects);
        on("/noviai/resource/effectPreview/config.json", Env.RAW, r -> {
            JsonArray a = new JsonArray();
            effects.forEach(e -> { JsonObject x = e.getAsJsonObject().deepCopy(); x.addProperty("id", x.get("name").getAsString()); x.add("webp", x.get("imageUrl")); a.add(x); });
            return a;
        });
        on("/noviai/resource/config.json", Env.RAW, r -> textStyles);
        // the names the callers use for these calls, for interface methods still to be written with such paths
        String[][] aliases = {{"fetchOrders", "/app/v2/order"}, {"sendVerifyCode", "/app/v2/send-validate-email"},
                {"thirdPartyLogin", "/app/v2/auth-check-login"}, {"validateEmail", "/app/v2/check-email-register"}, {"confirmGooglePay", "/api/v2/payment/confirm"},
                {"getBgmList", "/api/novi-ai-web/mobile-bgm"}, {"getCharacterRecords", "/api/novi-ai-web/mobile-role-list"},
                {"getRoleTemplates", "/api/novi-ai-web/mobile-role-template-list"}, {"uploadFile", "/api/novi-ai-web/mobile-upload-image"},
                {"getVoiceLangs", "/api/tts/eleven-labs-languages"}, {"getCates", "/api/tts/eleven-labs-categories"}, {"getVoiceovers", "/api/tts/eleven-labs-voiceover-new"},
                {"textToSpeech", "/api/tts/audio-with-timestamp"}, {"fetchTts", "/api/tts/audio-with-timestamp"}, {"getVoiceAudio", "/api/tts/eleven-labs-audio-link"},
                {"deleteVideo", "/api/novi-ai-web/mobile-common-del-user-creations"}, {"queryVideo", "/api/novi-ai-web/mobile-common-get-job"},
                {"getFonts", "/noviai/resource/config.json"}, {"fetchFontConfig", "/noviai/resource/config.json"}};
        for (String[] a : aliases) byName.put(norm(a[0]), routes.get(a[1]));
        on("/android/sample/HomepageSampleVideo.json", Env.RAW, r -> {
            JsonArray a = new JsonArray();
            for (int i = 0; i < templates.size(); i++) {
                JsonObject t = templates.get(i).getAsJsonObject();
                String name = str(t, "name"), prompt = "A story of the " + str(t, "prompt").replace("a ", ""), bgm = bgms.get(i % bgms.size()).getAsJsonObject().get("url").getAsString();
                a.add(o("staticCover", image(prompt), "dynamicCover", image(prompt + "|dynamic"), "video", sampleVideo(prompt), "bgm", bgm, "bgm_android", bgm,
                        "videoScreen", "9:16", "videoStyle", str(t, "style"), "dynamic", false, "multiLanguageName", o("en", name), "multiLanguagePrompt", o("en", prompt),
                        "categoryTag", arr(sampleCategory(i))));
            }
            return a;
        });
    }

    // ------------------------------------------------------------------ serving

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        Env env = Env.RAW;
        try {
            r.method = ex.getRequestMethod(); r.path = ex.getRequestURI().getPath(); r.headers = ex.getRequestHeaders();
            r.remote = ex.getRemoteAddress().getAddress().getHostAddress();
            parse(ex, r);
            Route route = routes.get(r.path);
            if (route == null && r.path.length() > 1 && r.path.endsWith("/")) route = routes.get(r.path.substring(0, r.path.length() - 1));
            if (route == null) route = byName.get(norm(r.path.substring(r.path.lastIndexOf('/') + 1)));
            if (route == null) { fileOrMissing(ex, r); return; }
            env = route.env();
            checkSign(r);
            Object out = route.handler().handle(r);
            if (out instanceof Bytes b) { send(ex, 200, b.type(), b.data()); return; }
            String text = env == Env.RAW ? (out instanceof String s ? s : gson.toJson(out)) : envelope(env, env == Env.ICART ? 0 : env == Env.RESP ? 1 : 200, "success", out);
            send(ex, 200, text.startsWith("{") || text.startsWith("[") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            if (env == Env.RAW) {
                JsonObject o = new JsonObject(); o.addProperty("code", f.code); o.addProperty("msg", f.getMessage()); o.addProperty("error_info", f.getMessage());
                send(ex, f.code >= 400 && f.code < 600 ? f.code : 400, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", envelope(env, f.code, f.getMessage(), f.data).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Files: uploads and generated images, audio and anything stored with PUT (the OSS bucket). */
    private void fileOrMissing(HttpExchange ex, Req r) throws IOException {
        String name = r.path.startsWith("/files/") ? r.path.substring(7) : r.path;
        // A PUT, or a multipart POST on a path no route takes, is stored under its path with no
        // check of any authorization header. A later GET of that path, or of /files/ plus the same
        // name, returns the stored bytes.
        if (r.method.equals("PUT") || (r.method.equals("POST") && !r.files.isEmpty())) {
            byte[] data = r.files.isEmpty() ? r.body.getOrDefault("", "").getBytes(StandardCharsets.ISO_8859_1) : r.files.values().iterator().next();
            files.put(name, new Bytes(r.header("Content-Type").isEmpty() ? "application/octet-stream" : r.header("Content-Type"), data));
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        Bytes b = files.containsKey(name) ? files.get(name) : files.get("/static-files" + name);   // OSS path style: /bucket/object
        if (b == null && name.matches("img-[0-9a-f]{6}\\.png")) b = new Bytes("image/png", png(Integer.parseInt(name.substring(4, 10), 16)));
        // A picture name that was never stored is still served, as a PNG whose colour comes from
        // the first six hex digits of the name's MD5, so a missing picture never answers 404 here.
        // A name of the form img-RRGGBB.png takes that colour directly from the previous line.
        if (b == null && name.matches("(?i).*\\.(png|jpe?g|webp|gif)")) b = new Bytes("image/png", png(Integer.parseInt(md5(name).substring(0, 6), 16)));
        // A missing audio name is answered with 2 seconds of silence rather than 404.
        if (b == null && name.matches("(?i).*\\.(wav|mp3|m4a)")) b = new Bytes("audio/wav", wav(2));
        if (b == null && name.matches(".*/resource/textStyle/[^/]+\\.json")) b = textStyleFile(name.substring(name.lastIndexOf('/') + 1, name.length() - 5));
        if (b == null && name.matches(".*/resource/fonts/StandInSans\\.ttf") && new java.io.File(FONT).isFile()) b = new Bytes("font/ttf", java.nio.file.Files.readAllBytes(java.nio.file.Path.of(FONT)));
        if (b == null) { send(ex, 404, "text/plain", ("no such endpoint: " + r.path).getBytes(StandardCharsets.UTF_8)); return; }
        send(ex, 200, b.type(), b.data());
    }

    /** The font the text styles name: the app's bundled sans font (a DejaVu Sans copy), read from the project when run from its root. */
    private static final String FONT = "src/main/assets/font/JasonHandwriting4.ttf";

    /** A text style's file (TextStyleBean): font, colours and border taken from the style's guid; null for a guid the catalogue lacks. */
    private Bytes textStyleFile(String guid) {
        if (find(textStyles, "guid", guid) == null) return null;
        String c = md5(guid).substring(0, 6), c2 = md5(guid + "|2").substring(0, 6);
        JsonObject o = o("type", "text", "text", "Text", "opacity", 1.0, "duration", 3.0,
                "font", o("name", "StandInSans", "color", "#" + c, "colors", o("color0", "#" + c, "color1", "#" + c2, "orientaion", 0, "sx", 0), "size", 40, "alignment", "center"),
                "border", o("on", true, "color", "#000000", "width", 2), "shadow", o("on", false, "color", "#000000", "blur", 0, "distance", 0));
        return new Bytes("application/json", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String novelLangId(String idOrName) {
        JsonObject l = find(novelLangs, "lang_name", idOrName);   // the app's default novel language is stored by name ("English")
        return l == null ? idOrName : l.get("id").getAsString();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    private void parse(HttpExchange ex, Req r) throws IOException {
        form(ex.getRequestURI().getRawQuery(), r.query);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = r.header("Content-Type").toLowerCase(Locale.ROOT);
        if (raw.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) form(new String(raw, StandardCharsets.UTF_8), r.body);
        else if (type.startsWith("multipart/")) multipart(raw, r.header("Content-Type"), r);
        else if (type.contains("json") || raw[0] == '{' || raw[0] == '[') {
            try {
                r.json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (r.json.isJsonObject()) r.json.getAsJsonObject().entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) r.body.put(e.getKey(), e.getValue().getAsString()); });
            } catch (Exception e) { r.body.put("", new String(raw, StandardCharsets.ISO_8859_1)); }
        } else r.body.put("", new String(raw, StandardCharsets.ISO_8859_1));
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] raw, String type, Req r) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), body = part.substring(head + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) r.files.put(name, body.getBytes(StandardCharsets.ISO_8859_1));
            else r.body.put(name, new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private String envelope(Env env, int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data == null ? null : data instanceof JsonElement e ? e : gson.toJsonTree(data));
        o.addProperty(env == Env.RESP ? "message" : "msg", msg);
        return gson.toJson(o);
    }

    // ------------------------------------------------------------------ signing (LocaleHelper.signMap)

    /** The app's sign: MD5("k1=v1&k2=v2&...&key=KEY") over the sorted parameters, in upper case. */
    public static String sign(Map<String, String> params) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        s.append("key=").append(SIGN_KEY);
        return md5(s.toString()).toUpperCase(Locale.ROOT);
    }

    /**
     * A request that carries a sign must match it over its parameters less the sign: all of them,
     * or those of the query or of the body alone, or less the list entries (integral_list[i]) that
     * the app leaves out of what it signs, or the timestamp alone (calls whose body is an object).
     */
    private void checkSign(Req r) {
        String given = r.p("sign");
        if (given == null || given.isEmpty()) return;
        Map<String, String> all = new TreeMap<>(r.body);
        all.putAll(r.query);
        all.remove("sign"); all.remove("");
        List<Map<String, String>> candidates = new ArrayList<>();
        candidates.add(all);
        Map<String, String> noLists = new TreeMap<>(all); noLists.keySet().removeIf(k -> k.contains("["));
        candidates.add(noLists);
        Map<String, String> q = new TreeMap<>(r.query); q.remove("sign"); candidates.add(q);
        Map<String, String> b = new TreeMap<>(r.body); b.remove("sign"); b.remove(""); candidates.add(b);
        if (all.containsKey("timestamp")) candidates.add(Map.of("timestamp", all.get("timestamp")));
        if (all.containsKey("customer_email") && all.containsKey("content"))   // the feedback form signs these two (MainViewModel.sendFeedback)
            candidates.add(Map.of("customer_email", all.get("customer_email"), "content", all.get("content")));
        for (Map<String, String> c : candidates) if (!c.isEmpty() && sign(c).equals(given)) return;
        for (String token : new String[]{r.p("token", ""), r.header("token"), r.header("Monimaster-Token"), ""})
            if (memberSign(token, r.p("timestamp", "")).equals(given)) return;
        throw new Fail(40001, "sign error");
    }

    /** The account API's sign (SignatureHelper.memberSign): SHA-1 of token + timestamp + "member_sign", in upper case. */
    public static String memberSign(String token, String timestamp) {
        try {
            StringBuilder h = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest((token + timestamp + "member_sign").getBytes(StandardCharsets.UTF_8))) h.append(String.format("%02x", x));
            return h.toString().toUpperCase(Locale.ROOT);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder h = new StringBuilder();
            for (byte x : d) h.append(String.format("%02x", x));
            return h.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ------------------------------------------------------------------ state helpers

    /** The app version the stand-in publishes (the version check's answer): newer than the manifest's 1.5.6. */
    private static final String LATEST = "1.6.0";
    private static final int DAY_MAX = 5;
    private static final int WELCOME_COINS = 100;

    private User newUser() {
        User u = new User();
        u.id = ids.incrementAndGet();
        synchronized (users) { users.add(u); }
        return u;
    }

    private static String newToken() { return UUID.randomUUID().toString().replace("-", ""); }

    private User userByEmail(String email) {
        synchronized (users) { return users.stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().orElse(null); }
    }

    private User userByToken(String token) {
        synchronized (users) { return users.stream().filter(u -> token.equals(u.token)).findFirst().orElseThrow(() -> new Fail(401, "not logged in")); }
    }

    private JsonObject userBean(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("token", u.token); o.addProperty("member_id", String.valueOf(u.id)); o.addProperty("member_code", "M" + u.id);
        o.addProperty("email", u.email); o.addProperty("notice_email", u.email); o.addProperty("is_bind", "1");
        o.addProperty("sources_brand_id", "100383"); o.addProperty("first_name", u.firstName); o.addProperty("last_name", u.lastName);
        o.addProperty("account_url", base + "account"); o.addProperty("icart_url", base + "pay/?token=" + u.token);
        return o;
    }

    /**
     * registerUser / bindUser: the coin account of this device (its tourist account); a logged-in user
     * (token) keeps the one of the device it was first bound on.
     */
    private Object bindUser(Req r) {
        String token = r.p("token", ""), device = r.need("device_code");
        User u, tourist;
        synchronized (users) {
            u = users.stream().filter(x -> !token.isEmpty() && token.equals(x.token)).findFirst().orElse(null);
            tourist = users.stream().filter(x -> x.tourist && device.equals(x.deviceCode)).findFirst().orElse(null);
        }
        if (tourist == null) { tourist = newUser(); tourist.tourist = true; tourist.deviceCode = device; }
        if (u != null && u.coinAccount == null) u.coinAccount = tourist;
        u = u == null ? tourist : u.coinAccount;
        coinAccount(u);
        JsonObject o = new JsonObject(); o.addProperty("user_id", u.id); o.addProperty("integral_token", u.integralToken);
        return o;
    }

    private void coinAccount(User u) {
        if (u.integralToken != null) return;
        u.integralToken = newToken();
        addCoins(u, "welcome", WELCOME_COINS);
    }

    private User coinUser(Req r) {
        String token = r.need("integral_token"), id = r.p("user_id", "");
        synchronized (users) {
            return users.stream().filter(u -> token.equals(u.integralToken) && (id.isEmpty() || id.equals(String.valueOf(u.id))))
                    .findFirst().orElseThrow(() -> new Fail(401, "integral token invalid"));
        }
    }

    private int addCoins(User u, String event, int amount) {
        synchronized (u) {
            if (u.coins + amount < 0) throw new Fail(10012, "not enough coins");
            u.coins += amount;
            JsonObject e = new JsonObject();
            int id = ids.incrementAndGet();
            e.addProperty("id", id); e.addProperty("event_type", event); e.addProperty("integral", amount);
            e.addProperty("total_integral", u.coins); e.addProperty("created_at", Instant.now().toString()); e.addProperty("claimed", 0);
            u.coinLog.add(e);
            return id;
        }
    }

    /** A remote setting (Lac): the SKU list of the A/B test, the sample video categories; no prompt template is held here ("" keeps the app's own). */
    private String config(String key) {
        if (key.endsWith("_ABTest_Sku_list")) { JsonObject o = new JsonObject(); o.add("data", skus); return o.toString(); }
        if (key.endsWith(":app_home_sample_video_cate")) {
            Set<String> c = new LinkedHashSet<>();
            for (int i = 0; i < templates.size(); i++) c.add(sampleCategory(i));
            return String.join(",", c);
        }
        return "";
    }

    private static String sampleCategory(int template) { return String.valueOf(template % 6 + 1); }

    private static JsonObject total(User u) { JsonObject o = new JsonObject(); o.addProperty("total_integral", u.coins); return o; }

    /** The owner of characters and creations: the user the token header belongs to (kept when a login renews the token), else the token itself. */
    private String owner(Req r) {
        String t = r.header("token").isEmpty() ? r.p("token", "") : r.header("token");
        synchronized (users) { return users.stream().filter(u -> !t.isEmpty() && t.equals(u.token)).map(u -> "user " + u.id).findFirst().orElse(t); }
    }

    private JsonArray charactersOf(String owner) {
        JsonArray a = new JsonArray();
        synchronized (characters) { characters.getOrDefault(owner, List.of()).forEach(a::add); }
        return a;
    }

    private JsonObject createCharacter(String owner, JsonObject q) {
        JsonObject c = new JsonObject();
        c.addProperty("id", ids.incrementAndGet());
        for (String k : new String[]{"name", "prompt", "style", "size", "image"}) c.addProperty(k, str(q, k, ""));
        c.addProperty("gender", intOf(q, "gender")); c.addProperty("age", intOf(q, "age")); c.addProperty("type", intOf(q, "type"));
        // create-default (CharacterListViewModel.generateImage) hands an uploaded picture as generate_image: the character is that picture
        c.addProperty("generate_image", str(q, "generate_image").isEmpty() ? image(str(c, "prompt") + "|" + str(c, "style")) : str(q, "generate_image"));
        c.addProperty("is_star", false);
        c.addProperty("created_at", Instant.now().toString()); c.addProperty("updated_at", Instant.now().toString());
        synchronized (characters) { characters.computeIfAbsent(owner, k -> new ArrayList<>()).add(c); }
        return c;
    }

    private JsonObject character(String owner, JsonObject q) {
        String id = str(q, "id", str(q, "role_id"));
        synchronized (characters) {
            return characters.getOrDefault(owner, List.of()).stream().filter(c -> c.get("id").getAsString().equals(id)).findFirst()
                    .orElseThrow(() -> new Fail(404, "character not found"));
        }
    }

    private Job newJob(String kind, String prompt, String image, String owner, int model) {
        Job j = new Job();
        j.id = ids.incrementAndGet(); j.kind = kind; j.prompt = prompt; j.image = image; j.owner = owner == null ? "" : owner; j.model = model;
        jobs.put(j.id, j);
        return j;
    }

    private String createdJob(Job j) { JsonObject o = new JsonObject(); o.addProperty("id", j.id); return envelope(Env.RESPONSE, 200, "success", o); }

    /** Each poll moves a job on: queued, then done from the second poll. */
    private Job poll(int id) {
        Job j = jobs.get(id);
        if (j == null) throw new Fail(404, "job not found");
        synchronized (j) { j.polls++; }
        return j;
    }

    private JsonObject jobJson(Job j) {
        JsonObject o = new JsonObject();
        o.addProperty("id", j.id); o.addProperty("status", j.status());
        o.addProperty("video", j.status() == 1 ? video(j) : "");
        o.addProperty("request_id", "req-" + j.id); o.add("reason", null);
        return o;
    }

    // ------------------------------------------------------------------ AI stand-ins

    private Object chat(Req r) {
        // The chat answer is built from the request, not generated: reply() either fills the JSON
        // shape a known prompt kind expects, or echoes the last user message through answer(). The
        // result is wrapped as data.messages[0] in the code-200 envelope.
        JsonObject data = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(reply(r.obj()));
        data.add("messages", messages);
        return envelope(Env.RESPONSE, 200, "success", data);
    }

    /**
     * A reply built from the conversation: its last user message answered. A prompt whose answer the
     * app reads as JSON is answered by its kind (promptKind), inside <OUTPUT></OUTPUT> as
     * TextTagParser.parseTag reads it; each kind is one case below. Other messages get text, in JSON
     * when they give a JSON example to follow.
     */
    private String reply(JsonObject q) {
        String last = "", example = null;
        StringBuilder all = new StringBuilder();
        if (q.has("messages") && q.get("messages").isJsonArray())
            for (JsonElement m : q.getAsJsonArray("messages")) {
                String content = m.isJsonObject() && m.getAsJsonObject().has("content") ? m.getAsJsonObject().get("content").getAsString() : "";
                all.append(content).append('\n');
                if (m.isJsonObject() && str(m.getAsJsonObject(), "role", "user").equals("user") && !content.isEmpty()) last = content;
                int a = content.indexOf('{'), b = content.lastIndexOf('}');
                if (a >= 0 && b > a) example = content.substring(a, b + 1);
            }
        else if (q.has("prompt")) last = q.get("prompt").getAsString();
        else if (q.has("text")) last = q.get("text").getAsString();
        switch (promptKind(all + last)) {
            case "vlog story": return "<OUTPUT>" + vlogStory(last) + "</OUTPUT>";
            case "character tags": return "<OUTPUT>" + characterTags(last) + "</OUTPUT>";
            case "image prompt": return "<OUTPUT>" + imagePrompt(all.toString()) + "</OUTPUT>";
            case "story characters": return "<OUTPUT>" + storyCharacters(last) + "</OUTPUT>";
            case "storyboard": return "<OUTPUT>" + storyboard(last) + "</OUTPUT>";
            case "sentence scenes": return "<OUTPUT>" + sentenceScenes(last) + "</OUTPUT>";
            case "written story": return writtenStory(last);
            default: break;
        }
        // For prompts of no known kind, the text is the echo from answer(). If any message held a
        // JSON object example, each of that example's keys is given the same echo text, so
        // {"title":"","body":""} comes back with both fields set to the reply. An example that
        // does not parse falls back to the plain text.
        String text = answer(last);
        if (example != null) {
            try {
                JsonObject shape = JsonParser.parseString(example).getAsJsonObject(), out = new JsonObject();
                shape.entrySet().forEach(e -> out.addProperty(e.getKey(), text));
                return out.toString();
            } catch (Exception ignored) { }
        }
        return text;
    }

    /** The vlog prompt's story (a CatManResponse): the sentences in its <INPUT> as the scenes it asks for, with the roles given in <STYLE>. */
    private static JsonObject vlogStory(String prompt) {
        java.util.regex.Matcher in = java.util.regex.Pattern.compile("<INPUT>\\s*```\\s*(.*?)\\s*,Story language", java.util.regex.Pattern.DOTALL).matcher(prompt);
        java.util.regex.Matcher asked = java.util.regex.Pattern.compile("生成\\s*(\\d+)\\s*个分镜").matcher(prompt);
        String content = in.find() ? in.group(1).trim() : "";
        int n = asked.find() ? Integer.parseInt(asked.group(1)) : 6;
        int a = prompt.indexOf("<STYLE>"), b = prompt.indexOf("</STYLE>");
        JsonArray roles = new JsonArray();
        try { JsonParser.parseString(prompt.substring(a + 7, b)).getAsJsonArray().forEach(e -> roles.add(e.getAsJsonObject())); } catch (Exception ignored) { }
        if (roles.isEmpty()) for (String name : names(content)) roles.add(o("name", name, "prompt", name));
        for (int i = 0; i < roles.size(); i++) roles.get(i).getAsJsonObject().addProperty("characterId", "char_00" + (i + 1));
        String role = roles.isEmpty() ? "" : str(roles.get(0).getAsJsonObject(), "prompt");
        List<String> sentences = new ArrayList<>();
        // The scenes are the prompt's own sentences rather than a written story. With 10 sentences
        // and n 6, scene i takes sentences from i*10/6 up to (i+1)*10/6, which gives groups of 1,
        // 2, 2, 1, 2 and 2 sentences. Every scene names only char_001.
        for (String x : content.split("(?<=[.!?。！？])\\s*")) if (!x.isBlank()) sentences.add(x.trim());
        JsonArray scenes = new JsonArray();
        for (int i = 0, count = Math.min(n, sentences.size()); i < count; i++) {   // the scenes asked for, at most one a sentence
            String text = String.join(" ", sentences.subList(i * sentences.size() / count, (i + 1) * sentences.size() / count));
            scenes.add(o("index", String.valueOf(scenes.size() + 1), "useCharacterId", arr("char_001"), "subtitleText", text, "voiceText", text,
                    "text2imagePrompt", role + ", " + text, "image2videoPrompt", role + ", " + text));
        }
        return o("subtitleTextContext", content, "stylePromptTemp", "", "style", "catman_style", "scences", scenes, "roles", roles);
    }

    /** The character-extraction prompt's tags for the text in its <INPUT> block, in the codes it asks for (numbers). */
    private static JsonObject characterTags(String prompt) {
        int end = Math.max(0, prompt.lastIndexOf("</INPUT>")), start = prompt.lastIndexOf("<INPUT>", end) + 7;
        String input = start < 7 || start > end ? "" : prompt.substring(start, end), text = input.toLowerCase(Locale.ROOT);
        java.util.function.Predicate<String> has = words -> Arrays.stream(words.split(",")).anyMatch(w -> text.matches("(?s).*\\b" + w + "\\b.*"));
        int age = has.test("child,kid,baby,boy,girl,little") ? 1 : has.test("old,elderly,senior,grandma,grandpa,grandmother,grandfather") ? 3 : 2;
        int gender = has.test("girl,woman,she,her,princess,queen,mother,lady") ? 2 : has.test("boy,man,he,his,prince,king,father") ? 1 : 3;
        int category = has.test("cat,dog,fox,bear,rabbit,bird,lion,tiger,mouse,animal") ? 2 : 1;
        return o("name", names(input).stream().findFirst().orElse("Narrator"), "age", age, "gender", gender, "category", category);
    }

    /** What a prompt asks for, told by the JSON fields that its caller reads from the answer. */
    private static String promptKind(String prompt) {
        if (prompt.contains("subtitleTextContext") && prompt.contains("生成单个角色的故事情节")) return "vlog story";  // VlogOptimize (VlogStoryPromptBuilder, one role's story)
        if (prompt.contains("<System_Instruction>") && prompt.contains("category")) return "character tags";  // CharacterViewModel.createTag
        if (prompt.contains("{\"prompt\":")) return "image prompt";             // ImageGenerator.rewritePrompt
        if (prompt.contains("\"sentence_numbers\"")) return "sentence scenes";  // StoryAppearanceParser (a pasted story)
        if (prompt.contains("\"scences\"")) return "storyboard";                // AutoStoryOptimize.reCreate, CatManOptimize.reCreateCatMan (CatManResponse)
        if (prompt.contains("\"roles\"")) return "story characters";            // AutoStoryOptimize.start, CatManOptimize.startCatMan
        if (prompt.contains("<CHARACTERS>")) return "written story";             // StoryPromptBuilder.createStoryPrompt (writing; its answer is shown as it is)
        return "";
    }

    /** A text-to-image prompt for a scene or a character (ImageGenerator.rewritePrompt): its style and story text, or the user's <INPUT> and <STYLE>, as the request gives them. */
    private static JsonObject imagePrompt(String conversation) {
        java.util.regex.Matcher style = java.util.regex.Pattern.compile("图片风格：([^\\n]*)").matcher(conversation),
                story = java.util.regex.Pattern.compile("故事原文：([^\\n]*)").matcher(conversation);
        String text = (style.find() ? style.group(1).trim() + ", " : "") + (story.find() ? story.group(1).trim()
                : conversation.contains("<INPUT>") ? storyOf(conversation) + (conversation.contains("<STYLE>") ? ", " + inside(conversation, "STYLE").trim() : "") : answer(conversation));
        return o("prompt", text);
    }

    /** A story prompt's characters and outline (StoryboardPromptBuilder.buildCharacterPrompt). */
    private static JsonObject storyCharacters(String prompt) {
        String story = storyOf(prompt), style = styleOf(prompt);
        JsonObject o = o("subtitleTextContext", story, "stylePromptTemp", style + " style", "style", style);
        o.add("roles", roles(story, style));
        return o;
    }

    /** A storyboard (StoryboardPromptBuilder.buildStoryOutlinePrompt): the story's sentences in as many scenes as the prompt asks, at most one a sentence. */
    private static JsonObject storyboard(String prompt) {
        String story = storyOf(prompt), style = styleOf(prompt);
        List<String> sentences = new ArrayList<>();
        for (String x : story.split("(?<=[.!?。！？])\\s*")) if (!x.isBlank()) sentences.add(x.trim());
        java.util.regex.Matcher asked = java.util.regex.Pattern.compile("(\\d+)\\s*个分镜").matcher(prompt);
        int count = Math.min(asked.find() ? Integer.parseInt(asked.group(1)) : sentences.size(), sentences.size());
        JsonArray roles = roles(story, style), scences = new JsonArray();
        for (int i = 0; i < count; i++) {
            String text = String.join(" ", sentences.subList(i * sentences.size() / count, (i + 1) * sentences.size() / count));
            JsonArray ids = new JsonArray();
            roles.forEach(role -> { if (text.contains(str(role.getAsJsonObject(), "name"))) ids.add(str(role.getAsJsonObject(), "characterId")); });
            scences.add(o("index", String.valueOf(i), "useCharacterId", ids, "subtitleText", text, "voiceText", text,
                    "text2imagePrompt", style + " style, " + text, "image2videoPrompt", text));
        }
        JsonObject o = o("subtitleTextContext", story, "stylePromptTemp", style + " style", "style", style);
        o.add("scences", scences); o.add("roles", roles);
        return o;
    }

    /** Scenes of a story given as numbered sentences (StoryAppearanceParser): the numbers of each whole sentence, with the characters named in it. */
    private static JsonObject sentenceScenes(String prompt) {
        java.util.regex.Matcher line = java.util.regex.Pattern.compile("(?m)^\\s*(\\d+)\\.(.*)$").matcher(inside(prompt, "INPUT"));
        List<Integer> numbers = new ArrayList<>();
        List<String> pieces = new ArrayList<>();
        while (line.find()) { numbers.add(Integer.parseInt(line.group(1))); pieces.add(line.group(2)); }
        JsonArray scenes = new JsonArray(), characters = new JsonArray(), inScene = new JsonArray();
        StringBuilder scene = new StringBuilder();
        for (int i = 0; i < pieces.size(); i++) {
            inScene.add(numbers.get(i));
            scene.append(pieces.get(i));
            if (i == pieces.size() - 1 || pieces.get(i).trim().matches(".*[.!?。！？]")) {
                JsonArray named = new JsonArray();
                names(scene.toString()).forEach(named::add);
                scenes.add(o("scene_id", scenes.size() + 1, "character_names", named, "sentence_numbers", inScene));
                inScene = new JsonArray(); scene.setLength(0);
            }
        }
        names(String.join("", pieces)).forEach(n -> characters.add(o("name", n, "appearance", n + " as the story tells", "category", "human")));
        JsonObject o = new JsonObject();
        o.add("characters", characters); o.add("scenes", scenes);
        return o;
    }

    /**
     * The writing prompt's story (config/CreateStoryPrompt.txt): a prompt of one sentence told as a short
     * story in the prompt's STYLE, a longer text (a pasted article) retold sentence by sentence; cut to
     * the length the prompt allows.
     */
    private static String writtenStory(String prompt) {
        String text = storyOf(prompt), style = styleOf(prompt);
        List<String> sentences = new ArrayList<>();
        for (String x : text.split("(?<=[.!?。！？])\\s*")) if (!x.isBlank()) sentences.add(x.trim());
        StringBuilder out = new StringBuilder();
        if (sentences.size() < 2) {
            String about = text.replaceAll("[.!?。！？]+$", "");
            List<String> words = new ArrayList<>();
            for (String w : about.toLowerCase().split("[^\\p{L}]+")) if (w.length() > 3 && !words.contains(w) && words.size() < 3) words.add(w);
            out.append("Once upon a time, ").append(lowerArticle(about)).append(". This ").append(style).append(" story tells of ")
                    .append(String.join(", ", words)).append(", from its beginning to its end.");
        } else {
            String[] steps = {"First, ", "Then, ", "After that, "};
            out.append("Retold in the ").append(style).append(" style. ");
            for (int i = 0; i < sentences.size(); i++)
                out.append(i == sentences.size() - 1 ? "In the end, " : steps[Math.min(i, 2)]).append(lowerArticle(sentences.get(i))).append(' ');
        }
        String story = out.toString().trim();
        java.util.regex.Matcher max = java.util.regex.Pattern.compile("at most (\\d+) characters").matcher(prompt);
        int limit = max.find() ? Integer.parseInt(max.group(1)) : story.length();
        // The story is cut to the "at most N characters" the prompt states, at the last space at
        // or before N, so it never ends in the middle of a word. With no space in range it is cut
        // to a single character. When the prompt states no limit, the story is kept whole.
        return story.length() <= limit ? story : story.substring(0, Math.max(story.lastIndexOf(' ', limit), 1)).trim();
    }

    /** A sentence that opens with an article, its first letter lowered, to follow a comma. */
    private static String lowerArticle(String s) {
        return s.matches("(A|An|The) .*") ? Character.toLowerCase(s.charAt(0)) + s.substring(1) : s;
    }

    /**
     * The characters of a story with the numbers the character prompt asks: a named character is an
     * adult (age 2) human (category 1); gender 2 when the first pronoun after the name is she/her,
     * 1 when he/him/his, else taken from the name.
     */
    private static JsonArray roles(String story, String style) {
        JsonArray roles = new JsonArray();
        List<String> names = names(story);
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i), h = md5(name);
            int gender = 1 + Integer.parseInt(h.substring(2, 4), 16) % 2;
            for (String word : story.substring(Math.max(0, story.indexOf(name))).toLowerCase(Locale.ROOT).split("[^\\p{L}]+")) {
                if (word.equals("she") || word.equals("her")) { gender = 2; break; }
                if (word.equals("he") || word.equals("him") || word.equals("his")) { gender = 1; break; }
            }
            roles.add(o("name", name, "prompt", name + ", " + style + " style", "characterId", "role-" + h.substring(0, 8), "index", i,
                    "age", 2, "gender", gender, "category", 1));
        }
        return roles;
    }

    /** The text between a prompt's <TAG> and </TAG>; the whole prompt when it has no such tags. */
    private static String inside(String prompt, String tag) {
        int a = prompt.indexOf("<" + tag + ">"), b = prompt.indexOf("</" + tag + ">");
        return a >= 0 && b > a ? prompt.substring(a + tag.length() + 2, b) : prompt;
    }

    /** The user's story in a story prompt's <INPUT> (<input> in the cat-man prompts), without its code fence and language line. */
    private static String storyOf(String prompt) {
        String in = inside(prompt, prompt.contains("<INPUT>") ? "INPUT" : "input").replace("```", "");
        int lang = in.indexOf(",Story language");
        return (lang >= 0 ? in.substring(0, lang) : in).replaceAll("\\s+", " ").trim();
    }

    /** The style code a story prompt gives in <STYLE> ("auto" when it gives none). */
    private static String styleOf(String prompt) {
        String style = prompt.contains("<STYLE>") ? inside(prompt, "STYLE").trim() : "";
        return style.isEmpty() || style.equals("null") ? "auto" : style;
    }

    private static String answer(String prompt) {
        String p = prompt.replaceAll("\\s+", " ").trim();
        if (p.length() > 200) p = p.substring(0, 200);
        // The answer only repeats the prompt, collapsed to single spaces and cut to 200
        // characters, followed by the names found in it. For example, "hi" gives "A reply to: hi
        // (with Narrator)", because names() finds no capitalised later word and falls back to
        // Narrator. An empty prompt gives "Hello.".
        return p.isEmpty() ? "Hello." : "A reply to: " + p + " (with " + String.join(", ", names(p)) + ")";
    }

    /** Names in a text: capitalised words that do not open a sentence, up to four. */
    private static List<String> names(String text) {
        LinkedHashSet<String> out = new LinkedHashSet<>();
        String[] w = text.split("\\s+");
        for (int i = 1; i < w.length && out.size() < 4; i++) {
            String word = w[i].replaceAll("[^\\p{L}]", "");
            if (word.length() > 1 && Character.isUpperCase(word.charAt(0)) && !w[i - 1].matches(".*[.!?]$")) out.add(word);
        }
        if (out.isEmpty() && !text.isBlank()) out.add("Narrator");
        return new ArrayList<>(out);
    }

    /** The URL of a PNG of one colour taken from the text's hash. */
    private String image(String text) { return base + "files/img-" + md5(text).substring(0, 6) + ".png"; }

    /** A 128x128 PNG of one RGB colour, stored uncompressed: a drawn picture is never under 30 KB, and the app takes a
     *  smaller scene image for one still being made (ShortVideoFragment.checkImageRes). */
    static byte[] png(int rgb) {
        int w = 128, h = 128;
        byte[] rows = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            int o = y * (1 + w * 3) + 1 + x * 3;
            rows[o] = (byte) (rgb >> 16); rows[o + 1] = (byte) (rgb >> 8); rows[o + 2] = (byte) rgb;
        }
        Deflater d = new Deflater(Deflater.NO_COMPRESSION);
        d.setInput(rows); d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII)); crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII)); out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A silent 16 kHz mono 16-bit WAV of the given length. */
    static byte[] wav(double seconds) {
        // The samples are never written, so the buffer's zeros make every sample silent. The
        // length is ceil(seconds × 16000) samples of 2 bytes each, with a minimum of 0.1 s: 0.21 s
        // gives 3360 samples, so 6720 data bytes after the 44-byte header.
        int rate = 16000, n = (int) Math.ceil(Math.max(0.1, seconds) * rate), bytes = n * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + bytes).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(bytes);
        return b.array();
    }

    /** The URL of a finished job's video, made once: an MP4 in the prompt's colour, as long and shaped as the request's duration and ratio. */
    private String video(Job j) {
        String name = "video-" + j.id + ".mp4";
        files.computeIfAbsent(name, k -> {
            JsonObject q;
            try { q = JsonParser.parseString(j.param == null ? "{}" : j.param).getAsJsonObject(); } catch (Exception e) { q = new JsonObject(); }
            String ratio = str(q, "ratio", str(q, "aspect_ratio", ""));
            int seconds = Math.min(20, Math.max(1, intOf(q, "duration")));
            int wide = ratio.equals("9:16") ? 2 : ratio.equals("16:9") ? 3 : 2, high = ratio.equals("9:16") ? 3 : 2;
            try { return new Bytes("video/mp4", mp4(Integer.parseInt(md5(j.prompt + "|" + j.image).substring(0, 6), 16), wide, high, seconds)); }
            catch (IOException e) { throw new java.io.UncheckedIOException(e); }
        });
        return base + "files/" + name;
    }

    /** The URL of a Home sample's video, made once: a 9:16 MP4 of five seconds in the prompt's colour. */
    private String sampleVideo(String prompt) {
        String name = "sample-" + md5(prompt).substring(0, 6) + ".mp4";
        files.computeIfAbsent(name, k -> {
            try { return new Bytes("video/mp4", mp4(Integer.parseInt(md5(prompt).substring(0, 6), 16), 2, 3, 5)); }
            catch (IOException e) { throw new java.io.UncheckedIOException(e); }
        });
        return base + "files/" + name;
    }

    /**
     * An MP4 of H.264 (baseline profile) that needs no encoder: [mbsWide] x [mbsHigh] macroblocks of
     * 16 px, two frames a second for [seconds], each frame one IDR slice of I_PCM macroblocks (raw
     * samples) in one colour whose brightness rises and falls.
     */
    static byte[] mp4(int rgb, int mbsWide, int mbsHigh, int seconds) throws IOException {
        int w = mbsWide * 16, h = mbsHigh * 16, frames = seconds * 2, r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
        int luma = 16 + (66 * r + 129 * g + 25 * b) / 256, cb = 128 + (-38 * r - 74 * g + 112 * b) / 256, cr = 128 + (112 * r - 94 * g - 18 * b) / 256;
        byte[] sps = new Bits().u(8, 66).u(8, 0xC0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0).ue(mbsWide - 1).ue(mbsHigh - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0).trailing().nal(0x67);
        byte[] pps = new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0).u(1, 0).u(1, 0).u(1, 0).trailing().nal(0x68);
        ByteArrayOutputStream samples = new ByteArrayOutputStream();
        int[] sizes = new int[frames];
        for (int f = 0; f < frames; f++) {
            // slice header: first mb 0, I slice, pps 0, frame_num 0, idr_pic_id, marking flags, qp delta 0
            Bits s = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(f % 2).u(1, 0).u(1, 0).se(0);
            // The brightness is not a picture of anything. It steps through an 8-frame cycle:
            // abs(f % 8 - 4) runs 4, 3, 2, 1, 0, 1, 2, 3, so the luma moves from luma+16 down to
            // luma-16 and back, clamped to 16..235.
            int y = Math.max(16, Math.min(235, luma + 8 * Math.abs(f % 8 - 4) - 16));
            for (int mb = 0; mb < mbsWide * mbsHigh; mb++) {
                s.ue(25).align();   // I_PCM
                for (int i = 0; i < 384; i++) s.u(8, i < 256 ? y : i < 320 ? cb : cr);
            }
            byte[] nal = s.trailing().nal(0x65);
            samples.writeBytes(ByteBuffer.allocate(4).putInt(nal.length).array());
            samples.writeBytes(nal);
            sizes[f] = nal.length + 4;
        }
        byte[] ftyp = box("ftyp", d -> { d.writeBytes("isom"); d.writeInt(0x200); d.writeBytes("isomiso2avc1mp41"); });
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] moov = null;
        for (int pass = 0; pass < 2; pass++) {   // the chunk offset depends on the size of moov itself
            int offset = pass == 0 ? 0 : ftyp.length + moov.length + 8;
            moov = box("moov", d -> {
                d.write(box("mvhd", m -> { ints(m, 0, 0, 0, 1000, seconds * 1000, 0x10000, 0x01000000, 0, 0); ints(m, matrix); ints(m, 0, 0, 0, 0, 0, 0, 2); }));
                d.write(box("trak", t -> {
                    t.write(box("tkhd", k -> { ints(k, 3, 0, 0, 1, 0, seconds * 1000, 0, 0, 0, 0); ints(k, matrix); ints(k, w << 16, h << 16); }));
                    t.write(box("mdia", md -> {
                        md.write(box("mdhd", k -> ints(k, 0, 0, 0, 2, frames, 0x55C40000)));
                        md.write(box("hdlr", k -> { ints(k, 0, 0, 0x76696465, 0, 0, 0); k.writeBytes("VideoHandler\0"); }));
                        md.write(box("minf", mi -> {
                            mi.write(box("vmhd", k -> ints(k, 1, 0, 0)));
                            mi.write(box("dinf", k -> k.write(box("dref", e -> { ints(e, 0, 1); e.write(box("url ", u -> ints(u, 1))); }))));
                            mi.write(box("stbl", st -> {
                                st.write(box("stsd", k -> { ints(k, 0, 1); k.write(box("avc1", a -> {
                                    ints(a, 0, 1, 0, 0, 0, 0, w << 16 | h, 0x480000, 0x480000, 0, 0x10000, 0, 0, 0, 0, 0, 0, 0, 0x18); a.writeShort(-1);
                                    a.write(box("avcC", c -> { c.write(new byte[]{1, sps[1], sps[2], sps[3], (byte) 0xFF, (byte) 0xE1}); c.writeShort(sps.length); c.write(sps);
                                        c.writeByte(1); c.writeShort(pps.length); c.write(pps); }));
                                })); }));
                                st.write(box("stts", k -> ints(k, 0, 1, frames, 1)));
                                st.write(box("stsc", k -> ints(k, 0, 1, 1, frames, 1)));
                                st.write(box("stsz", k -> { ints(k, 0, 0, frames); ints(k, sizes); }));
                                st.write(box("stco", k -> ints(k, 0, 1, offset)));
                            }));
                        }));
                    }));
                }));
            });
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ftyp); out.writeBytes(moov);
        out.writeBytes(box("mdat", d -> d.write(samples.toByteArray())));
        return out.toByteArray();
    }

    interface BoxBody { void write(java.io.DataOutputStream d) throws IOException; }

    /** An MP4 box: its size, its type, then what [body] writes. */
    static byte[] box(String type, BoxBody body) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        java.io.DataOutputStream d = new java.io.DataOutputStream(b);
        d.writeInt(0); d.writeBytes(type); body.write(d);
        byte[] a = b.toByteArray();
        ByteBuffer.wrap(a).putInt(a.length);
        return a;
    }

    static void ints(java.io.DataOutputStream d, int... values) throws IOException { for (int v : values) d.writeInt(v); }

    /** An H.264 bit writer: fixed and Exp-Golomb codes, then the NAL unit with emulation prevention. */
    static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current, count;
        Bits u(int bits, int v) {
            for (int i = bits - 1; i >= 0; i--) { current = current << 1 | (v >> i & 1); if (++count == 8) { out.write(current); current = 0; count = 0; } }
            return this;
        }
        Bits ue(int v) { int len = 32 - Integer.numberOfLeadingZeros(v + 1); return u(len - 1, 0).u(len, v + 1); }
        Bits se(int v) { return ue(v <= 0 ? -2 * v : 2 * v - 1); }
        Bits align() { while (count != 0) u(1, 0); return this; }
        Bits trailing() { return u(1, 1).align(); }
        byte[] nal(int header) {
            ByteArrayOutputStream n = new ByteArrayOutputStream();
            n.write(header);
            int zeros = 0;
            for (byte x : out.toByteArray()) {
                if (zeros == 2 && (x & 0xFF) <= 3) { n.write(3); zeros = 0; }
                n.write(x);
                zeros = x == 0 ? zeros + 1 : 0;
            }
            return n.toByteArray();
        }
    }

    // ------------------------------------------------------------------ lists and catalogues

    private static JsonObject page(JsonArray all, int page, int perPage) {
        perPage = Math.max(1, perPage); page = Math.max(1, page);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) slice.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("data", slice); o.addProperty("current_page", page); o.addProperty("per_page", perPage); o.addProperty("total", all.size());
        o.addProperty("last_page", Math.max(1, (all.size() + perPage - 1) / perPage));
        return o;
    }

    private JsonObject laravelPage(JsonArray all, int page, int perPage, String path) {
        JsonObject o = page(all, page, perPage);
        int from = (o.get("current_page").getAsInt() - 1) * o.get("per_page").getAsInt();
        String url = base + path.substring(1);
        o.addProperty("from", from + 1); o.addProperty("to", from + o.getAsJsonArray("data").size());
        o.addProperty("path", url); o.addProperty("first_page_url", url + "?page=1");
        o.addProperty("last_page_url", url + "?page=" + o.get("last_page").getAsInt());
        o.addProperty("next_page_url", page < o.get("last_page").getAsInt() ? url + "?page=" + (page + 1) : null);
        o.addProperty("prev_page_url", page > 1 ? url + "?page=" + (page - 1) : null);
        return o;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray filter(JsonArray a, String key, String value) {
        if (value == null || value.isEmpty()) return a;
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (!e.getAsJsonObject().has(key) || e.getAsJsonObject().get(key).getAsString().equals(value)) out.add(e);
        return out;
    }

    private static JsonObject novelItem(JsonObject n) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "img", "novel_name", "sort"}) o.add(k, n.get(k));
        return o;
    }

    private static String str(JsonObject o, String k) { return str(o, k, ""); }

    private static String str(JsonObject o, String k, String def) { return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : def; }

    private static int intOf(JsonObject o, String k) { try { return Integer.parseInt(str(o, k, "0")); } catch (NumberFormatException e) { return 0; } }

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add((String) kv[i], e);
            else if (v instanceof Number n) o.addProperty((String) kv[i], n);
            else if (v instanceof Boolean b) o.addProperty((String) kv[i], b);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    private static JsonArray arr(String... items) { JsonArray a = new JsonArray(); for (String s : items) a.add(s); return a; }

    /** The catalogues the servers hold: plans, video models, character templates, languages, novels, voices, music, effects. */
    private void seed() {
        // the products the app's SkuConfig names (both test groups' lists): license 1 month, 2 year, 3 one-time (lifetime, coin packs)
        String[][] plans = {{"6014524", "Lifetime VIP", "3", "0", "49.99", "0"}, {"6014483", "Half-Year VIP", "3", "0", "29.99", "0"},
                {"6014399", "1-Month Plan", "1", "1", "9.99", "0"}, {"6014400", "3-Month Plan", "1", "1", "24.99", "0"},
                {"6014401", "1-Year Plan", "2", "1", "59.99", "0"}, {"6014402", "500 coins", "3", "0", "4.99", "500"}, {"6014403", "1200 coins", "3", "0", "9.99", "1200"}};
        for (String[] p : plans) {
            JsonArray rights = new JsonArray(), buy = new JsonArray();
            rights.add(o("func_type", p[5].equals("0") ? "2" : "1", "func_type_1_value", p[5], "func_type_2_value", p[1], "func_type_3_value", "0"));
            buy.add(o("actual_price", p[4], "actual_price_text", "$" + p[4], "virtual_price_text", "", "binding_rights", rights));
            skus.add(o("sku_id", p[0], "sku_name", p[1], "license_id", p[2], "automatically_subscribe", p[3], "order_price", p[4], "currency_code", "USD", "coins", Integer.parseInt(p[5]), "buy_list", buy));
        }
        String[][] ms = {{"1", "1", "Pixverse V4.5"}, {"2", "2", "Kling 1.6"}, {"3", "2", "Hailuo 02"}, {"4", "2", "Pixverse V4.5"}};
        for (String[] m : ms)
            models.add(o("id", Integer.parseInt(m[0]), "show", 1, "model_type", Integer.parseInt(m[1]), "model_name", m[2], "is_last_image", 0, "is_prompt", 1,
                    "model_mode", arr("std"), "durations", arr("5", "8"), "resolution", arr("360P", "540P", "720P"), "size", arr("16:9", "9:16"),
                    "is_generate_audio", 0, "motion_range", new JsonArray(), "style", new JsonArray(), "extend", ""));
        // the app's codes (CharacterExtractionPrompts): age 1 child, 2 adult, 3 senior; gender 1 male, 2 female; type 1 human, 2 animal
        String[] people = {"Knight", "Princess", "Wizard", "Pirate", "Cat", "Dog"};
        int[][] roleCodes = {{2, 1, 1}, {1, 2, 1}, {3, 1, 1}, {2, 2, 1}, {1, 2, 2}, {2, 1, 2}};
        for (int i = 0; i < people.length; i++)
            templates.add(o("id", i + 1, "name", people[i], "prompt", "a " + people[i].toLowerCase(Locale.ROOT), "style", "cartoon", "size", "1:1", "gender", roleCodes[i][1], "age", roleCodes[i][0],
                    "type", roleCodes[i][2], "is_star", false, "image", image(people[i]), "generate_image", image(people[i] + "|cartoon"), "created_at", "2024-01-01T00:00:00Z", "updated_at", "2024-01-01T00:00:00Z"));
        String[] ls = {"English", "Español", "Deutsch", "日本語"}, codes = {"en", "es", "de", "ja"};
        for (int i = 0; i < ls.length; i++) langs.add(o("id", i + 1, "lang_name", ls[i], "name", ls[i], "code", codes[i], "sort", i + 1, "created_at", "2024-01-01", "updated_at", "2024-01-01"));
        String[] nls = {"English", "Japanese", "Korean", "Chinese"};
        for (int i = 0; i < nls.length; i++) novelLangs.add(o("id", i + 1, "lang_name", nls[i], "sort", i + 1, "created_at", "2024-01-01", "updated_at", "2024-01-01"));
        String[] labels = {"Adventure", "Fairy tale"};
        int chapter = 1;
        for (int l = 1; l <= nls.length; l++)
            for (int n = 0; n < 4; n++) {
                int id = l * 100 + n;
                String title = labels[n % 2] + " " + (n + 1) + " (" + nls[l - 1] + ")";
                JsonArray chapters = new JsonArray();
                for (int c = 1; c <= 3; c++, chapter++)
                    chapters.add(o("id", chapter, "chapter_name", "Chapter " + c, "message", title + ", chapter " + c + ". Once upon a time Anna met Tom in the forest, and chapter " + c + " tells what they found."));
                novels.add(o("id", id, "lang_id", String.valueOf(l), "novel_name", title, "label", labels[n % 2], "overview", "A " + labels[n % 2].toLowerCase(Locale.ROOT) + " in " + nls[l - 1] + ".",
                        "img", image(title + l), "sort", n + 1, "chapters", chapters));
            }
        // the voice categories are the ones the pickers have tabs for (CategoryCatalog), in each language
        int[] cateIds = {9, 7, 10, 11, 6, 8, 3};
        String[] cateNames = {"Storytelling", "Characters", "Social Media", "News", "Ads", "Educational", "Dialogue"};
        for (int l = 1; l <= ls.length; l++)
            for (int c = 0; c < cateIds.length; c++) {
                int cid = cateIds[c];
                cates.add(o("id", cid, "lang_id", l, "name", cateNames[c], "sort", c + 1, "show", 1));
                for (int s = 0; s < 2; s++) {
                    String v = "voice-" + l + "-" + cid + "-" + s;
                    voices.add(o("id", (l * 100 + cid) * 10 + s, "lang_id", l, "cate_id", cid, "sex", s + 1, "show_name", (s == 0 ? "Male " : "Female ") + cateNames[c] + " (" + codes[l - 1] + ")", "voice", v,
                            "type", 1, "advanced", 0, "recommended", s == 0 ? 1 : 0, "default", s == 0 && c == 0 ? 1 : 0, "category_name", cateNames[c], "avatar", image(v)));
                }
            }
        String[] music = {"Calm", "Happy", "Epic"};
        for (int i = 0; i < music.length; i++) {
            String name = "bgm-" + music[i].toLowerCase(Locale.ROOT) + ".wav";
            files.put(name, new Bytes("audio/wav", wav(10 + 5 * i)));
            bgms.add(o("id", i + 1, "name", music[i], "url", base + "files/" + name, "sort", i + 1, "bgm_rate", 100, "bgm_volume", 50, "default_style", music[i].toLowerCase(Locale.ROOT)));
        }
        // id and webp (a preview under the static host's resource/) as the app reads them; the last four are the ones the Resource tab features
        String[][] fx = {{"snow", "snow"}, {"rain", "rain"}, {"sparkle", "sparkle"}, {"Effect_2021_Angel_cloud_fly", "Angel"}, {"Effect_2021_Rainbow_A", "Duorainbow"},
                {"4d01d5c4-34a7-40b2-95ad-2a9535155505", "Blow Bubbles"}, {"phdm_wraparound_0728_Japan05", "Manga"}};
        for (String[] f : fx)
            effects.add(o("id", f[0], "type", 1, "name", f[1], "webp", "effectPreview/" + f[0] + ".webp", "imageUrl", image("effect " + f[1]), "zipUrl", base + "files/effect-" + f[0] + ".zip", "bg", "", "fg", "", "showName", f[1]));
        for (int i = 1; i <= 3; i++)
            textStyles.add(o("_id", i, "guid", "style-" + i, "name", "Style " + i, "showName", "Style " + i, "categoryId", 1, "thumbnailurl", "style-" + i + ".png",
                    "downloadurl", base + "files/style-" + i + ".zip", "Downloadsize", 0, "UsageType", "free"));
        // the four the Resource tab's Hot section names by id (HotFragment.getTextStyleList)
        String[][] hot = {{"3", "club", "Club"}, {"11", "glow", "Glow"}, {"22", "miss", "Miss"}, {"28", "racer", "Racer"}};
        for (String[] h : hot)
            textStyles.add(o("_id", Integer.parseInt(h[0]), "guid", "text_style_testing_" + h[1] + "_an", "name", "Text Style - " + h[2] + " (an)", "showName", h[2], "categoryId", 593,
                    "thumbnailurl", "text_style_testing_" + h[1] + "_an.png", "downloadurl", "text_style_testing_" + h[1] + "_an.json", "Downloadsize", 0, "UsageType", "free"));
    }
}
