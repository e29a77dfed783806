/*
 * Part of the stand-in for the app's trading servers, started by the start command and the tests
 * (see TradingBackend). This file is one websocket connection of the trading protocol.
 *
 * In:  {"name": <"sendMessage" | "subscribeMessage" | "unsubscribeMessage" | "heartbeat" | "timeSync" | absent>,
 *       "request_id": <id or absent>, "msg": {"name": <op>, "version": "x.y", "body" | "params": {...}}}
 *      or an auth message whose "msg" is the ssid string, or a heartbeat whose "msg" is
 *      {"userTime", "heartbeatTime"} (the app sends the envelope name only when it has one).
 * Out: {"name": <reply name>, "request_id": <the request's id>, "microserviceName": ..., "msg": ...}
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubs.backend.TradingBackend.num;
import static stubs.backend.TradingBackend.obj;
import static stubs.backend.TradingBackend.str;

final class SocketSession extends WebSocketListener {
    private final TradingBackend backend;
    volatile WebSocket ws;
    volatile TradingBackend.User user;
    boolean balanceSubscribed;
    private final Set<List<Long>> candleSubscriptions = new LinkedHashSet<>(); // [asset id, size]

    SocketSession(TradingBackend backend) {
        this.backend = backend;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        ws = webSocket;
        backend.sockets.add(this);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject in;
        try {
            in = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            send(obj("name", "error", "message", "Malformed message", "description", text));
            return;
        }
        synchronized (backend) {
            handle(in);
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        backend.sockets.remove(this);
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        backend.sockets.remove(this);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        backend.sockets.remove(this);
    }

    void send(JsonObject message) {
        WebSocket w = ws;
        if (w != null) w.send(message.toString());
    }

    private void reply(String name, String requestId, Object msg) {
        send(obj("name", name, "request_id", requestId, "msg", msg));
    }

    /** Called by the clock once per new second, with the backend locked. */
    void onTick(long nowMs) {
        send(obj("name", "timeSync", "msg", nowMs));
        long sec = nowMs / 1000;
        for (List<Long> sub : candleSubscriptions) {
            Market.Asset a = backend.market.asset(sub.get(0).intValue());
            long size = sub.get(1);
            JsonObject c = backend.market.candle(a, size, sec / size * size, sec);
            if (c == null) continue;
            c.addProperty("active_id", a.id);
            c.addProperty("size", size);
            c.addProperty("at", nowMs * 1_000_000);
            send(obj("name", "candle-generated", "microserviceName", "quotes", "msg", c));
        }
    }

    private void handle(JsonObject in) {
        String envelope = str(in, "name"), rid = str(in, "request_id");
        JsonElement msg = in.get("msg");
        if (msg != null && msg.isJsonPrimitive() && msg.getAsJsonPrimitive().isString()) {
            authenticate(msg.getAsString(), rid);
            return;
        }
        JsonObject m = msg != null && msg.isJsonObject() ? msg.getAsJsonObject() : new JsonObject();
        if ("ssid".equals(envelope) || "authenticate".equals(envelope)) {
            authenticate(str(m, "ssid") != null ? str(m, "ssid") : str(m, "token"), rid);
            return;
        }
        // the app's heartbeat (TimeSyncRequest) carries its times and no name: the envelope name
        // is set only when the app passes one
        boolean heartbeat = "heartbeat".equals(envelope)
                || (envelope == null && !m.has("name") && m.has("userTime") && m.has("heartbeatTime"));
        if (heartbeat) {
            reply("heartbeat", rid, obj("userTime", str(m, "userTime"), "heartbeatTime", backend.now()));
            return;
        }
        if ("timeSync".equals(envelope)) {
            reply("timeSync", rid, backend.now());
            return;
        }
        String op = str(m, "name") != null ? str(m, "name") : envelope;
        JsonObject body = m.has("body") && m.get("body").isJsonObject() ? m.getAsJsonObject("body") : new JsonObject();
        JsonObject params = m.has("params") && m.get("params").isJsonObject() ? m.getAsJsonObject("params") : new JsonObject();
        JsonObject filters = params.has("routingFilters") && params.get("routingFilters").isJsonObject()
                ? params.getAsJsonObject("routingFilters") : new JsonObject();
        long nowSec = backend.now() / 1000;
        if (op == null) {
            error(envelope, rid, "", "Message without a name");
            return;
        }
        switch (op) {
            case "get-initialization-data" -> {
                JsonObject actives = backend.market.actives(nowSec);
                reply("initialization-data", rid, obj("binary", obj("actives", actives), "turbo", obj("actives", actives.deepCopy())));
            }
            case "get-candles" -> candles(envelope, rid, body, nowSec);
            case "candle-generated" -> {
                long size = has(filters, "size") ? Math.max(1, num(filters, "size")) : 1;
                List<Long> sub = List.of(num(filters, "active_id"), size);
                if (backend.market.asset(sub.get(0).intValue()) == null) error(envelope, rid, op, "Active not found");
                else if ("unsubscribeMessage".equals(envelope)) candleSubscriptions.remove(sub);
                else candleSubscriptions.add(sub);
            }
            case "commission-changed" -> {
                String type = str(filters, "instrument_type");
                for (Market.Asset a : backend.market.assets.values()) {
                    send(obj("name", "commission-changed", "request_id", rid, "microserviceName", "commission",
                            "msg", obj("instrument_type", type == null ? "turbo-option" : type, "active_id", a.id,
                                    "commission", obj("value", a.commission))));
                }
            }
            case "get-currency" -> {
                JsonObject rates = backend.rates();
                String name = str(body, "name") == null ? "" : str(body, "name").toUpperCase();
                if (!rates.has(name)) error(envelope, rid, op, "Unknown currency " + name);
                else {
                    double rate = rates.get(name).getAsDouble();
                    reply("currency", rid, obj("name", name, "min_deal_amount", Math.max(1, Math.round(rate)),
                            "max_deal_amount", Math.round(20_000 * rate)));
                }
            }
            // the install's attribution (SetConversionRequest): its fields stand in the message
            // itself (location, click_url, ctime, refid, tr); kept for the user and acknowledged
            case "setConversion" -> {
                if (user == null) error(envelope, rid, op, "Not authenticated");
                else {
                    user.conversion = m.deepCopy();
                    reply("result", rid, true);
                }
            }
            default -> {
                if (user == null) error(envelope, rid, op, "Not authenticated");
                else userOp(envelope, rid, op, body, nowSec);
            }
        }
    }

    private void userOp(String envelope, String rid, String op, JsonObject body, long nowSec) {
        TradingBackend.User u = user;
        switch (op) {
            case "get-balances" -> {
                List<Long> types = new ArrayList<>();
                if (body.has("types_ids")) for (JsonElement e : body.getAsJsonArray("types_ids")) types.add(e.getAsLong());
                List<Object> out = new ArrayList<>();
                for (TradingBackend.Balance b : List.of(u.real, u.demo)) {
                    if (types.isEmpty() || types.contains((long) b.type)) out.add(backend.balanceJson(b));
                }
                reply("balances", rid, out);
            }
            case "internal-billing.balance-changed", "internal-billing.auth-balance-changed" ->
                    balanceSubscribed = !"unsubscribeMessage".equals(envelope);
            case "portfolio.position-changed" -> {
                // position-changed events always go to every connection of the position's user
            }
            case "core.get-profile" -> reply("profile", rid, obj("result", obj("id", u.id, "email", u.email,
                    "nickname", u.nickname, "flag", u.country, "currency", u.currency, "created", u.created,
                    "kyc_confirmed", u.verified, "locale", u.lang, "balance_id", u.real.id, "demo_balance_id", u.demo.id)));
            case "core.change-lang" -> {
                String lang = str(body, "lang");
                if (lang == null || lang.isEmpty()) error(envelope, rid, op, "lang is required");
                else {
                    u.lang = lang;
                    reply("result", rid, true);
                }
            }
            case "reset-training-balance" -> {
                u.demo.amount = TradingBackend.DEMO_START;
                reply("result", rid, true);
                backend.pushBalance(u.demo);
            }
            case "binary-options.open-option" -> {
                try {
                    TradingBackend.Option o = backend.openOption(u, body);
                    reply("option", rid, obj("id", o.id, "created", o.openMs / 1000, "exp", o.expSec,
                            "value", o.openPrice, "act", o.asset.id, "price", o.amount,
                            "user_balance_id", o.balance.id, "direction", o.direction, "profit_percent", o.profitPercent));
                    backend.pushOpened(o);
                } catch (TradingBackend.BetError e) {
                    send(obj("name", "option", "request_id", rid, "status", e.status, "msg", obj("message", e.getMessage())));
                }
            }
            case "portfolio.get-positions" -> {
                long balanceId = num(body, "user_balance_id");
                long total = backend.open.stream().filter(o -> o.user == u && o.balance.id == balanceId).count();
                reply("positions", rid, obj("limit", num(body, "limit"), "total", total));
            }
            case "get-history-positions", "get-history-stats" -> {
                List<TradingBackend.Option> found = history(u, body);
                if (op.equals("get-history-stats")) {
                    reply("history-stats", rid, obj("positions", found.size(), "count", found.size()));
                    return;
                }
                long limit = has(body, "limit") ? num(body, "limit") : 30, offset = num(body, "offset");
                List<Object> page = new ArrayList<>();
                for (int i = (int) offset; i < found.size() && page.size() < limit; i++) page.add(backend.position(found.get(i)));
                reply("history-positions", rid, obj("positions", page, "limit", limit, "total", found.size()));
            }
            default -> error(envelope, rid, op, "Unknown operation " + op);
        }
    }

    /** Closed options of the body's balance closed within [start, end] seconds, newest first. */
    private List<TradingBackend.Option> history(TradingBackend.User u, JsonObject body) {
        long balanceId = num(body, "user_balance_id");
        long start = num(body, "start"), end = has(body, "end") ? num(body, "end") : Long.MAX_VALUE;
        List<String> types = new ArrayList<>();
        if (body.has("instrument_types")) for (JsonElement e : body.getAsJsonArray("instrument_types")) types.add(e.getAsString());
        List<TradingBackend.Option> out = new ArrayList<>();
        for (TradingBackend.Option o : u.closed) {
            String type = o.typeId == 1 ? "binary-option" : "turbo-option";
            long closeSec = o.closeMs / 1000;
            if (o.balance.id == balanceId && closeSec >= start && closeSec <= end && (types.isEmpty() || types.contains(type))) {
                out.add(0, o);
            }
        }
        return out;
    }

    private void candles(String envelope, String rid, JsonObject body, long nowSec) {
        Market.Asset a = backend.market.asset((int) num(body, "active_id"));
        if (a == null) {
            error(envelope, rid, "get-candles", "Active not found");
            return;
        }
        long size = Math.max(1, num(body, "size"));
        boolean onlyClosed = !has(body, "only_closed") || body.get("only_closed").getAsBoolean();
        long count = has(body, "count") ? Math.max(1, num(body, "count")) : 1;
        long first, last;
        if (has(body, "from_id") || has(body, "to_id")) {
            first = num(body, "from_id");
            last = has(body, "to_id") ? num(body, "to_id") : Long.MAX_VALUE / 2;
            if (first > last) {
                long t = first;
                first = last;
                last = t;
            }
        } else if (has(body, "from")) {
            first = (num(body, "from") + size - 1) / size;
            last = first + count - 1;
        } else {
            last = has(body, "to") ? num(body, "to") / size : nowSec / size;
            if (onlyClosed) last = Math.min(last, nowSec / size - 1);
            first = last - count + 1;
        }
        reply("candles", rid, obj("candles", backend.market.candles(a, size, first, last, onlyClosed, nowSec)));
    }

    private void authenticate(String ssid, String rid) {
        TradingBackend.User u = backend.userBySession(ssid);
        if (u == null) {
            reply("unauthorized", rid, false);
            return;
        }
        user = u;
        reply("authenticated", rid, true);
    }

    /** ErrorResponse {message, description}; "microserviceName" carries the envelope name the request came with. */
    private void error(String envelope, String rid, String op, String message) {
        send(obj("name", "error", "request_id", rid, "microserviceName", envelope == null ? "sendMessage" : envelope,
                "message", message, "description", op, "msg", obj("message", message)));
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }
}
