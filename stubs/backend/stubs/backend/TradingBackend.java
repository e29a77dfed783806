/*
 * Stand-in for the app's trading servers, started by the start command and the tests.
 *
 * One MockWebServer on a free localhost port serves, by path, the "our side" HTTP API (/v2/...),
 * the auth API (/api/v2/login, /api/v2/verify/2fa, /api/v2/recover/password, /v3/users/register,
 * /api/v1.0/oauth/google/exchange), avatars (/api/v1/avatars/current) and the trading websocket
 * (any path with an Upgrade: websocket header; wsUrl() names /ws). Everything is answered from the
 * state kept here: users, sessions, balances, assets with random-walk prices, options, history.
 *
 * The clock is the wall clock plus an offset that tests move with advanceClock(...) or
 * expireOpenOptions(); a ticker thread also moves prices and closes options in real time.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TradingBackend implements Closeable {
    static final double DEMO_START = 10_000;
    static final int TYPE_REAL = 1, TYPE_DEMO = 4;

    static final class User {
        long id;
        String email, password, nickname, country = "US", currency = "USD", lang = "en";
        long created;
        boolean twoFactor, inOurDb, activated, verified;
        Balance real, demo;
        int deals;
        final List<Option> closed = new ArrayList<>();
        /** The install's attribution the app last sent (setConversion), null before. */
        JsonObject conversion;
    }

    static final class Balance {
        long id;
        int type;
        double amount;
        User user;
        final Set<Long> robotDeals = new LinkedHashSet<>();
    }

    static final class Option {
        long id, openMs, expSec, closeMs;
        User user;
        Balance balance;
        Market.Asset asset;
        int typeId, amount, profitPercent;
        String direction, result;
        double openPrice, closePrice, profitAmount;
    }

    /** A login waiting for its second factor, or a password recovery waiting for its second step. */
    record Pending(User user, boolean recovery, String method, String code) {}

    /** An "option" reply with an error status. */
    static final class BetError extends Exception {
        private static final long serialVersionUID = 1L;
        final String status;

        BetError(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        SERVER_LOG.setLevel(Level.WARNING); // MockWebServer logs every request at INFO
    }

    private final MockWebServer server = new MockWebServer();
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "trading-backend-clock");
        t.setDaemon(true);
        return t;
    });
    private final Random random;
    private long clockOffsetMs;
    private long lastPushSec;
    private long nextId = 1000;
    final Market market;
    final Set<SocketSession> sockets = ConcurrentHashMap.newKeySet();
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<Long, User> usersById = new HashMap<>();
    private final Map<Long, Balance> balances = new HashMap<>();
    /** Install attribution by device id (setConversionData): {aff_id, aff_track, aff_model}. */
    private final Map<String, JsonObject> conversionData = new HashMap<>();
    private String lastAppVersion, minimalAppVersion;
    private boolean countryBlocked;
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** Coupons our server pushed: code -> expiry (epoch ms); the users each one was applied for. */
    private final Map<String, Long> coupons = new HashMap<>();
    private final Map<String, Set<Long>> couponUsers = new HashMap<>();
    /** Config flags a test set (setConfigFlag), served over the defaults. */
    private final Map<String, Boolean> configFlags = new HashMap<>();
    final List<Option> open = new ArrayList<>();

    private TradingBackend(long seed) {
        random = new Random(seed);
        market = new Market(seed, System.currentTimeMillis() / 1000);
    }

    // ---- public API -------------------------------------------------------------------------

    public static TradingBackend start() {
        return start(42);
    }

    /** Starts on a free localhost port; the seed fixes the price walks and the issued codes. */
    public static TradingBackend start(long seed) {
        TradingBackend b = new TradingBackend(seed);
        b.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return b.dispatch(request);
            }
        });
        try {
            b.server.start(InetAddress.getByName("localhost"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.ticker.scheduleAtFixedRate(b::tick, 200, 200, TimeUnit.MILLISECONDS);
        return b;
    }

    public String httpUrl() {
        return "http://localhost:" + server.getPort() + "/";
    }

    public String wsUrl() {
        return "ws://localhost:" + server.getPort() + "/ws";
    }

    private volatile boolean refusingSockets;

    /**
     * The trading socket goes away while the HTTP server keeps its port (so no other server can
     * take it): open sockets are closed and new ones refused (503 to the upgrade).
     */
    public void refuseSockets() {
        refusingSockets = true;
        for (SocketSession s : sockets) if (s.ws != null) s.ws.close(1001, "sockets refused");
    }

    @Override
    public void close() {
        ticker.shutdownNow();
        for (SocketSession s : sockets) if (s.ws != null) s.ws.close(1001, "backend closed");
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(1);
        while (!sockets.isEmpty() && System.nanoTime() < deadline) {
            try {
                Thread.sleep(10); // let clients answer the close frames
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The backend's clock in epoch milliseconds. */
    public synchronized long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    /** Moves the clock forward; prices walk on and options that expire meanwhile close now. */
    public void advanceClock(Duration d) {
        synchronized (this) {
            clockOffsetMs += d.toMillis();
        }
        tick();
    }

    /** Moves the clock to the latest expiry of the open options, so all of them close now. */
    public void expireOpenOptions() {
        long target;
        synchronized (this) {
            target = open.stream().mapToLong(o -> o.expSec * 1000).max().orElse(0);
        }
        long ahead = target - now();
        if (ahead > 0) advanceClock(Duration.ofMillis(ahead));
    }

    /** A coupon our server hands out (as its pushes do): its code, valid for [validFor] from now. */
    public synchronized void addCoupon(String code, Duration validFor) {
        coupons.put(code, now() + validFor.toMillis());
    }

    /** A boolean of the config (is_show_stub, re_reg, is_show...) served as [on] from now on. */
    public synchronized void setConfigFlag(String name, boolean on) {
        configFlags.put(name, on);
    }

    /** The code the server last issued to this user (login second factor or password recovery). */
    public synchronized String lastTwoFactorCode(String email) {
        return lastCodes.get(norm(email));
    }

    /**
     * The install attribution the platform holds for a device (as the attribution SDK reports it):
     * the conversion-data request carrying that device id (as sent) answers it; a device with none gets a 404.
     */
    public synchronized void setConversionData(String deviceId, long affId, String affTrack, String affModel) {
        conversionData.put(deviceId, obj("aff_id", affId, "aff_track", affTrack, "aff_model", affModel));
    }

    /** The attribution (conversion) the app sent for this user, as sent; null when none came. */
    public synchronized JsonObject conversion(String email) {
        JsonObject c = user(email).conversion;
        return c == null ? null : c.deepCopy();
    }

    /** Tests only: the versions the config names (last_app_version; minimal_app_version, and the stub's last_stub_version as it) instead of the version the request gives. */
    public synchronized void setAppVersions(String last, String minimal) {
        lastAppVersion = last;
        minimalAppVersion = minimal;
    }

    /** Tests only: the logins come from a country the platform does not serve (country_not_allowed). */
    public synchronized void setCountryBlocked(boolean blocked) {
        countryBlocked = blocked;
    }

    public synchronized void setTwoFactor(String email, boolean on) {
        user(email).twoFactor = on;
    }

    public synchronized double balance(String email, boolean real) {
        User u = user(email);
        return (real ? u.real : u.demo).amount;
    }

    /** How many of the user's deals on that account the app reported as the robot's (PUT /v2/robot-deal). */
    public synchronized int robotDeals(String email, boolean real) {
        User u = user(email);
        return (real ? u.real : u.demo).robotDeals.size();
    }

    public synchronized void setBalance(String email, boolean real, double amount) {
        User u = user(email);
        Balance b = real ? u.real : u.demo;
        b.amount = amount;
        pushBalance(b);
    }

    /**
     * What a paid deposit of [amount] (USD) does: the user's real balance goes up (balance-changed
     * to the subscribed sockets) and every socket of the user gets "deposit-completed" with the
     * amount in millionths and in cents.
     */
    public synchronized void completeDeposit(String email, double amount) {
        User u = user(email);
        u.real.amount = money(u.real.amount + amount);
        pushBalance(u.real);
        JsonObject event = obj("name", "deposit-completed", "microserviceName", "billing", "msg",
                obj("amount", String.valueOf(Math.round(amount * 1e6)), "currency", u.currency,
                        "usd_amount", String.valueOf(Math.round(amount * 100))));
        for (SocketSession s : sockets) if (s.user == u) s.send(event);
    }

    /**
     * Fills a history: [count] trades of 1 on the user's demo or real account on asset [assetId],
     * each a minute long, the last one closed a minute ago, all closed now (tests of the history's pages).
     */
    public synchronized void addClosedTrades(String email, boolean real, int assetId, int count) {
        User u = user(email);
        Balance b = real ? u.real : u.demo;
        long nowMs = now();
        for (int i = count; i > 0; i--) {
            Option o = new Option();
            o.id = ++nextId;
            o.user = u;
            o.balance = b;
            o.asset = market.asset(assetId);
            o.typeId = 3;
            o.direction = i % 2 == 0 ? "call" : "put";
            o.amount = 1;
            o.profitPercent = o.asset.profitPercent();
            o.expSec = nowMs / 1000 - 60L * i;
            o.openMs = (o.expSec - 60) * 1000;
            o.openPrice = market.priceAt(o.asset, o.expSec - 60);
            b.amount = money(b.amount - o.amount);
            closeOption(o, nowMs);
        }
    }

    public synchronized double currentPrice(int assetId) {
        return market.currentPrice(market.asset(assetId));
    }

    public synchronized void setAssetSuspended(int assetId, boolean suspended) {
        market.asset(assetId).suspended = suspended;
    }

    /** The analytics events the app posted to {@code /api/v1/event}, in the order they came. */
    public synchronized List<JsonObject> analyticsEvents() {
        return new ArrayList<>(analyticsEvents);
    }

    private final List<JsonObject> analyticsEvents = new ArrayList<>();

    /** The analytics collector: a JSON array of events, with the tracker's token in the query. */
    private MockResponse analyticsEvent(String token, String body) {
        if (token == null || token.isEmpty()) return json(401, obj("status", "error", "message", "No token"));
        JsonElement events;
        try {
            events = JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return json(400, obj("status", "error", "message", "Not JSON"));
        }
        if (!events.isJsonArray()) return json(400, obj("status", "error", "message", "Not an array of events"));
        for (JsonElement e : events.getAsJsonArray()) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("event_type")) {
                return json(400, obj("status", "error", "message", "An event without event_type"));
            }
        }
        for (JsonElement e : events.getAsJsonArray()) analyticsEvents.add(e.getAsJsonObject());
        return json(200, obj("status", "ok", "received", events.getAsJsonArray().size()));
    }

    private User user(String email) {
        User u = usersByEmail.get(norm(email));
        if (u == null) throw new IllegalArgumentException("no user " + email);
        return u;
    }

    // ---- clock ------------------------------------------------------------------------------

    void tick() {
        synchronized (this) {
            long nowMs = now(), sec = nowMs / 1000;
            market.advanceTo(sec);
            open.sort((a, b) -> Long.compare(a.expSec, b.expSec));
            while (!open.isEmpty() && open.get(0).expSec <= sec) closeOption(open.remove(0), nowMs);
            if (sec == lastPushSec) return;
            lastPushSec = sec;
            for (SocketSession s : sockets) s.onTick(nowMs);
        }
    }

    // ---- trading ----------------------------------------------------------------------------

    synchronized Option openOption(User u, JsonObject body) throws BetError {
        Balance b = balances.get(num(body, "user_balance_id"));
        if (b == null || b.user != u) throw new BetError("4101", "Balance not found");
        Market.Asset a = market.asset((int) num(body, "active_id"));
        if (a == null) throw new BetError("4104", "Active not found");
        if (!a.enabled) throw new BetError("4115", "Active is closed");
        if (a.suspended) throw new BetError("4102", "Active is suspended");
        String dir = str(body, "direction") == null ? "" : str(body, "direction").toLowerCase(Locale.ROOT);
        if (!dir.equals("call") && !dir.equals("put")) throw new BetError("4101", "Wrong direction");
        int amount = (int) num(body, "price");
        if (amount < 1 || amount > 20_000) throw new BetError("4101", "Wrong amount");
        long nowMs = now(), exp = num(body, "expired");
        if (exp <= nowMs / 1000) throw new BetError("4101", "Expiration time is in the past");
        if (b.amount < amount) throw new BetError("4100", "Insufficient funds");
        Option o = new Option();
        o.id = ++nextId;
        o.user = u;
        o.balance = b;
        o.asset = a;
        o.typeId = (int) num(body, "option_type_id");
        o.direction = dir;
        o.amount = amount;
        // the asset's payout counts: the app's one caller fills profit_percent with its account type
        o.profitPercent = a.profitPercent();
        o.openPrice = market.currentPrice(a);
        o.openMs = nowMs;
        o.expSec = exp;
        b.amount = money(b.amount - amount);
        open.add(o);
        return o;
    }

    /** Sent after the "option" reply: the lowered balance and the open position. */
    synchronized void pushOpened(Option o) {
        pushBalance(o.balance);
        pushPosition(o);
    }

    private void closeOption(Option o, long nowMs) {
        o.closePrice = market.priceAt(o.asset, o.expSec);
        o.closeMs = Math.min(nowMs, o.expSec * 1000);
        int cmp = Double.compare(o.closePrice, o.openPrice) * (o.direction.equals("call") ? 1 : -1);
        o.result = cmp > 0 ? "win" : cmp < 0 ? "loose" : "equal";
        o.profitAmount = cmp > 0 ? money(o.amount + o.amount * o.profitPercent / 100.0) : cmp < 0 ? 0 : o.amount;
        o.balance.amount = money(o.balance.amount + o.profitAmount);
        o.user.closed.add(o);
        pushBalance(o.balance);
        pushPosition(o);
    }

    /** The position as the position-changed event and the history list show it. */
    JsonObject position(Option o) {
        boolean closed = o.result != null;
        String type = o.typeId == 1 ? "binary-option" : "turbo-option";
        JsonObject raw = obj("option_id", o.id, "active_id", o.asset.id, "amount", o.amount, "currency", "USD",
                "direction", o.direction, "open_time", o.openMs / 1000, "expiration_time", o.expSec,
                "profit_percent", 100 + o.profitPercent, "result", o.result,
                "profit_amount", closed ? o.profitAmount : null);
        return obj("id", String.valueOf(o.id), "user_id", o.user.id, "user_balance_id", o.balance.id,
                "instrument_type", type, "status", closed ? "closed" : "open",
                "open_time", o.openMs, "close_time", closed ? o.closeMs : null,
                "open_quote", o.openPrice, "close_quote", closed ? o.closePrice : null,
                "pnl", closed ? money(o.profitAmount - o.amount) : null,
                "raw_event", obj("binary_options_option_changed1", raw));
    }

    private void pushPosition(Option o) {
        JsonObject event = obj("name", "position-changed", "microserviceName", "portfolio", "msg", position(o));
        for (SocketSession s : sockets) if (s.user == o.user) s.send(event);
    }

    JsonObject balanceJson(Balance b) {
        return obj("id", b.id, "type", b.type, "amount", b.amount, "currency", "USD");
    }

    void pushBalance(Balance b) {
        JsonObject event = obj("name", "balance-changed", "microserviceName", "internal-billing",
                "msg", obj("id", b.id, "current_balance", balanceJson(b)));
        for (SocketSession s : sockets) if (s.user == b.user && s.balanceSubscribed) s.send(event);
    }

    synchronized Balance balanceById(long id) {
        return balances.get(id);
    }

    synchronized User userBySession(String ssid) {
        return ssid == null ? null : sessions.get(ssid);
    }

    // ---- users ------------------------------------------------------------------------------

    private User createUser(String email, String password) {
        User u = new User();
        u.id = ++nextId;
        u.email = email;
        u.password = password;
        u.nickname = email.substring(0, Math.max(0, email.indexOf('@')));
        u.created = now() / 1000;
        u.real = newBalance(u, TYPE_REAL, 0);
        u.demo = newBalance(u, TYPE_DEMO, DEMO_START);
        usersByEmail.put(norm(email), u);
        usersById.put(u.id, u);
        return u;
    }

    private Balance newBalance(User u, int type, double amount) {
        Balance b = new Balance();
        b.id = u.id * 10 + type;
        b.type = type;
        b.amount = amount;
        b.user = u;
        balances.put(b.id, b);
        return b;
    }

    private String newSession(User u) {
        String ssid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(ssid, u);
        return ssid;
    }

    private String issueCode(User u) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        lastCodes.put(norm(u.email), code);
        return code;
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private MockResponse dispatch(RecordedRequest r) {
        while (takeRecorded()) {
            // drop what MockWebServer records: the stand-in may run for long
        }
        if ("websocket".equalsIgnoreCase(r.getHeader("Upgrade"))) {
            if (refusingSockets) return new MockResponse().setResponseCode(503);
            return new MockResponse().withWebSocketUpgrade(new SocketSession(this));
        }
        String path = r.getRequestUrl().encodedPath();
        String body = r.getBody().readUtf8();
        JsonObject b = body.isBlank() || !body.trim().startsWith("{") ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        synchronized (this) {
            return switch (r.getMethod() + " " + path) {
                case "PUT /v2/" -> ok(config(b));
                case "GET /v2/timestamp" -> ok(obj("timestamp", now() / 1000));
                case "GET /v2/rates" -> ok(rates());
                case "GET /v2/country/localized" -> ok(obj("countries", countries(r.getRequestUrl().queryParameter("locale"))));
                case "GET /v2/knowledge" -> knowledge(r.getRequestUrl().queryParameter("type"));
                case "POST /v2/testing-features" -> testingFeatures(b);
                case "PUT /v2/vpn" -> ok(arr("localhost:" + server.getPort()));
                case "POST /v2/registration" -> register(b);
                case "POST /v2/user" -> addUser(b);
                case "PUT /v2/user" -> getUserData(b);
                case "POST /v2/user/activation" -> activate(b);
                case "POST /v2/user/edit" -> editUser(b);
                case "POST /v2/deal" -> addDeal(b);
                case "PUT /v2/robot-deal" -> addRobotDeal(b);
                case "POST /v2/coupon" -> applyCoupon(b);
                case "PUT /v2/robot-deal/filter" -> filterRobotDeals(b);
                case "POST /api/v2/login" -> login(b);
                case "POST /api/v2/verify/2fa" -> verify2fa(b);
                case "POST /api/v2/recover/password" -> recoverPassword(b);
                case "POST /api/v1.0/oauth/google/exchange" -> json(200, obj("access_token", "oauth-" + str(b, "code")));
                case "POST /v3/users/register" -> registerOAuth(b);
                case "POST /v3/conversion-data" -> conversionData(b);
                case "GET /api/v1/avatars/current" -> avatar(r);
                case "POST /api/v1/event" -> analyticsEvent(r.getRequestUrl().queryParameter("token"), body);
                default -> json(404, obj("status", "error", "code", 404, "message", "Not found: " + path, "result", null));
            };
        }
    }

    private boolean takeRecorded() {
        try {
            return server.takeRequest(0, TimeUnit.MILLISECONDS) != null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    private JsonObject config(JsonObject req) {
        String country = str(req, "sim_country_iso");
        if (country == null || country.isEmpty()) country = str(req, "network_country_iso");
        String version = str(req, "app_version");
        JsonObject strategies = new JsonObject();
        String[] names = {"conservative", "cautious", "moderate", "assertive", "aggressive"};
        int[] amounts = {10, 50, 100, 500, 1000};
        for (int i = 0; i < names.length; i++) strategies.add(names[i], obj("usd", amounts[i]));
        String host = "localhost:" + server.getPort();
        JsonObject config = obj("is_show", true, "chat_is_show", false, "is_show_stub", false,
                "last_stub_version", minimalAppVersion != null ? minimalAppVersion : version == null ? "" : version,
                "is_vpn", req.has("is_vpn_activate") && req.get("is_vpn_activate").getAsBoolean(),
                "a_id", "1", "country", country == null ? "" : country.toUpperCase(Locale.ROOT),
                "domain", host, "default_domain", host, "platform_config_domain", host, "mobile_request_domain", host,
                "max_earn_demo", 1000, "init_bet", 20,
                "last_app_version", lastAppVersion != null ? lastAppVersion : version == null ? "" : version,
                "minimal_app_version", minimalAppVersion != null ? minimalAppVersion : version == null ? "" : version,
                "platform_package_name", "", "platform_app_link", "",
                "servers_list", arr(obj("address", wsUrl())),
                "currencies", arr(obj("id", 1, "code", "USD", "symbol", "$", "deposit_optimal", 250, "deposit_aggressive", 500)),
                "re_reg", false, "deposit_url", httpUrl() + "deposit", "deposit_url_lite", httpUrl() + "deposit",
                "withdraw_url", httpUrl() + "withdrawal", "landing_link", httpUrl(),
                "strategies", strategies, "double_strategies", strategies,
                "recommended_deposit", obj("usd", 250), "available_events", obj("Transition - Account", true),
                "jivoId", "support-widget", "events", new JsonObject(), "captcha_site_key", "",
                "crypto_enable", false, "crypto_enable_huawei", false, "a_id_getprofit", 1,
                "filter_asset_id", new JsonArray(), "support_email", "support@localhost", "show_rate", false);
        synchronized (this) {
            configFlags.forEach(config::addProperty);
        }
        return config;
    }

    /** Units of each currency per US dollar, from the current prices of the market. */
    JsonObject rates() {
        double eur = market.currentPrice(market.asset(1)), gbp = market.currentPrice(market.asset(2));
        double jpy = market.currentPrice(market.asset(3)), nzd = market.currentPrice(market.asset(7));
        return obj("USD", 1.0, "EUR", Market.round(1 / eur), "GBP", Market.round(1 / gbp),
                "JPY", jpy, "NZD", Market.round(1 / nzd));
    }

    private static JsonObject countries(String locale) {
        Locale in = Locale.forLanguageTag(locale == null ? "en" : locale.replace('_', '-'));
        JsonObject out = new JsonObject();
        for (String code : Locale.getISOCountries()) out.addProperty(code, new Locale("", code).getDisplayCountry(in));
        return out;
    }

    private static MockResponse knowledge(String type) {
        if (type == null || type.isEmpty()) return ourError(400, "Bad request");
        String[][] cats = {{"Account activation", "account-activation"}, {"Trading", "trading"},
                {"Deposit/Withdraw", "deposit-withdraw"}, {"Verification", "verification"}};
        String[][] questions = {{"How do I activate my account?", "/knowledge-base/how-to-activate", "Account activation"},
                {"How does an option close?", "/knowledge-base/option-close", "Trading"},
                {"What is the demo account?", "/knowledge-base/demo-account", "Trading"},
                {"How do I withdraw money?", "/knowledge-base/withdraw", "Deposit/Withdraw"},
                {"Which documents are needed?", "/knowledge-base/documents", "Verification"}};
        JsonArray c = new JsonArray(), q = new JsonArray();
        for (String[] cat : cats) c.add(obj("name", cat[0], "slug", cat[1], "type", cat[0]));
        for (String[] qu : questions) q.add(obj("text", qu[0], "slug", qu[1], "type", qu[2]));
        return ok(obj("questions", q, "categories", c));
    }

    /**
     * The experiments' group of a device: the experiment's name and the device's id in, a stable
     * one-letter group out (A, the control group, or B, by the two's hash).
     */
    private static MockResponse testingFeatures(JsonObject b) {
        String experiment = str(b, "experimentName"), device = str(b, "deviceId");
        if (experiment == null || experiment.isEmpty() || device == null) {
            return json(400, obj("statusCode", 400, "message", "Bad request", "error", "Bad Request"));
        }
        String group = Math.floorMod((device + "/" + experiment).hashCode(), 2) == 0 ? "A" : "B";
        return json(200, obj("statusCode", 200, "message", "OK", "group", group, "description", experiment));
    }

    private MockResponse register(JsonObject b) {
        String email = str(b, "email"), password = str(b, "password");
        if (email == null || !email.contains("@")) return ourError(505, "Email not valid");
        if (password == null || password.length() < 6) return ourError(422, "Validation Error");
        if (usersByEmail.containsKey(norm(email))) return ourError(498, "Email already registered");
        User u = createUser(email, password);
        if (str(b, "language") != null) u.lang = str(b, "language");
        if (str(b, "currencyCode") != null) u.currency = str(b, "currencyCode").toUpperCase(Locale.ROOT);
        return ok(new JsonPrimitive(newSession(u)));
    }

    private MockResponse addUser(JsonObject b) {
        User u = usersById.get(num(b, "user_id"));
        if (u == null) return ourError(416, "User is not in platform db");
        if (u.inOurDb) return ourError(409, "User already registered");
        u.inOurDb = true;
        if (str(b, "country") != null) u.country = str(b, "country");
        return ok(obj("details", "User added"));
    }

    private User ourUser(JsonObject b) {
        User u = usersById.get(num(b, "user_id"));
        if (u == null && str(b, "email") != null) u = usersByEmail.get(norm(str(b, "email")));
        return u != null && u.inOurDb ? u : null;
    }

    private MockResponse getUserData(JsonObject b) {
        User u = ourUser(b);
        if (u == null) return ourError(415, "User is not in database");
        return ok(obj("email", u.email, "nickname", u.nickname, "country", u.country,
                "activated", u.activated, "verified", u.verified));
    }

    private MockResponse activate(JsonObject b) {
        User u = ourUser(b);
        if (u == null) return ourError(415, "User is not in database");
        u.activated = true;
        return ok(obj("details", "Account activated"));
    }

    private MockResponse editUser(JsonObject b) {
        User u = ourUser(b);
        if (u == null) return ourError(415, "User is not in database");
        String email = str(b, "email"), nickname = str(b, "nickname");
        if (email != null && !norm(email).equals(norm(u.email))) {
            if (usersByEmail.containsKey(norm(email))) return ourError(498, "Email already registered");
            usersByEmail.remove(norm(u.email));
            u.email = email;
            usersByEmail.put(norm(email), u);
        }
        if (nickname != null) u.nickname = nickname;
        return ok(obj("details", "User updated"));
    }

    private MockResponse addDeal(JsonObject b) {
        User u = ourUser(b);
        if (u == null) return ourError(415, "User is not in database");
        u.deals++;
        return ok(obj("details", "Deal " + u.deals + " added"));
    }

    private MockResponse applyCoupon(JsonObject b) {
        User u = ourUser(b);
        if (u == null) return ourError(415, "User is not in database");
        String code = str(b, "code");
        Long expiry = code == null ? null : coupons.get(code);
        if (expiry == null) return ourError(404, "Coupon not found");
        if (now() >= expiry) return ourError(410, "Coupon expired");
        if (!couponUsers.computeIfAbsent(code, c -> new LinkedHashSet<>()).add(u.id))
            return ourError(409, "Coupon already applied");
        return ok(obj("details", "Coupon applied"));
    }

    private MockResponse addRobotDeal(JsonObject b) {
        Balance bal = balances.get(num(b, "balance_id"));
        if (bal == null) return ourError(400, "Bad request");
        bal.robotDeals.add(num(b, "deal_id"));
        return ok(obj("details", "Robot deal added"));
    }

    private MockResponse filterRobotDeals(JsonObject b) {
        Balance bal = balances.get(num(b, "balance_id"));
        if (bal == null) return ourError(400, "Bad request");
        JsonArray ids = new JsonArray();
        if (b.has("deals")) for (JsonElement e : b.getAsJsonArray("deals")) if (bal.robotDeals.contains(e.getAsLong())) ids.add(e);
        return ok(obj("dealIds", ids, "total", bal.robotDeals.size()));
    }

    private MockResponse login(JsonObject b) {
        String email = str(b, "identifier");
        if (email == null) email = str(b, "login");
        if (email == null) email = str(b, "email");
        if (countryBlocked) return platformError(403, null, "country_not_allowed", "Your country is not available");
        User u = email == null ? null : usersByEmail.get(norm(email));
        if (u == null) return platformError(404, "identifier", "not_found", "Incorrect E-mail address");
        if (u.password == null || !u.password.equals(str(b, "password"))) {
            return platformError(400, "password", "invalid_credentials", "Incorrect email or password");
        }
        // A login that carries the session its second factor just gave (the app logs in again
        // with it after the two-factor step) needs no second code.
        String verified = str(b, "captcha_id") != null ? str(b, "captcha_id") : str(b, "captchaId");
        if (u.twoFactor && (verified == null || sessions.get(verified) != u)) {
            String token = UUID.randomUUID().toString();
            pending.put(token, new Pending(u, false, "email", issueCode(u)));
            return json(200, obj("code", "verify", "ssid", "", "method", "email", "token", token));
        }
        return json(200, obj("code", "success", "ssid", newSession(u), "method", null, "token", null));
    }

    private MockResponse verify2fa(JsonObject b) {
        String token = str(b, "token"), code = str(b, "code");
        // The app's recovery confirms its request with an empty code (no code typed): none.
        if (code != null && code.isEmpty()) code = null;
        Pending p = token == null ? null : pending.get(token);
        if (p == null) return platformError(400, "token", "invalid_token", "Token is invalid or expired");
        if (code == null && !p.recovery()) {
            pending.put(token, new Pending(p.user(), false, p.method(), issueCode(p.user())));
            return json(200, obj("code", "verify", "method", p.method(), "token", token));
        }
        if (code != null && !code.equals(p.code())) return platformError(400, "code", "invalid_code", "Invalid code");
        pending.remove(token);
        if (p.recovery()) return json(200, obj("code", "success", "method", p.method(), "token", token));
        String ssid = newSession(p.user());
        return json(200, obj("code", "success", "ssid", ssid, "method", p.method(), "token", ssid));
    }

    private MockResponse recoverPassword(JsonObject b) {
        String email = str(b, "identifier");
        User u = email == null ? null : usersByEmail.get(norm(email));
        if (u == null) return platformError(404, "identifier", "not_found", "Incorrect E-mail address");
        String token = UUID.randomUUID().toString();
        pending.put(token, new Pending(u, true, "email", issueCode(u)));
        return json(200, obj("code", "verify", "method", "email", "token", token));
    }

    private MockResponse registerOAuth(JsonObject b) {
        String token = str(b, "access_token");
        if (token == null || token.isEmpty()) return platformError(400, "access_token", "invalid_token", "Token is required");
        String email = token.contains("@") ? token : token + "@oauth.localhost";
        if (usersByEmail.containsKey(norm(email))) {
            return platformError(409, "email", "user already registered", "This email cannot be used");
        }
        User u = createUser(email, null);
        return json(200, obj("code", "success", "ssid", newSession(u), "method", null, "token", null));
    }

    private MockResponse conversionData(JsonObject b) {
        String devKey = str(b, "devKey"), deviceId = str(b, "deviceId");
        if (devKey == null || deviceId == null || deviceId.isEmpty())
            return platformError(400, "deviceId", "invalid_request", "devKey and deviceId are required");
        JsonObject data = conversionData.get(deviceId);
        if (data == null) return platformError(404, "deviceId", "not_found", "No conversion data for this device");
        return json(200, data.deepCopy());
    }

    private MockResponse avatar(RecordedRequest r) {
        String cookie = r.getHeader("Cookie"), ssid = null;
        if (cookie != null) for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("ssid")) ssid = kv[1];
        }
        User u = ssid == null ? null : sessions.get(ssid);
        if (u == null) return platformError(401, null, "unauthorized", "Not authenticated");
        return json(200, obj("result", obj("url", httpUrl() + "avatars/" + u.id + ".png")));
    }

    // ---- JSON helpers -----------------------------------------------------------------------

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    /** Our-side success: HttpResponse {message, code, status, result}. */
    static MockResponse ok(JsonElement result) {
        return json(200, obj("status", "success", "code", 200, "message", "OK", "result", result));
    }

    /** Our-side error: HTTP 400 with HttpResponse/HttpErrorResponse {status:"error", code:int, message}. */
    static MockResponse ourError(int code, String message) {
        return json(400, obj("status", "error", "code", code, "message", message, "result", null));
    }

    /** Auth error: HttpPlatformResponse {success, errors[{field,message,code}]} plus {code:String, message}. */
    static MockResponse platformError(int http, String field, String code, String message) {
        return json(http, obj("success", false, "code", code, "message", message,
                "errors", arr(obj("field", field, "message", message, "code", code))));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], toJson(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(toJson(i));
        return a;
    }

    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean z) return new JsonPrimitive(z);
        if (v instanceof Collection<?> c) return arr(c.toArray());
        return new JsonPrimitive(v.toString());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String norm(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }
}
