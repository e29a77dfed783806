/*
 * Part of the stand-in for the app's trading servers, started by the start command and the tests
 * (see TradingBackend). This file holds the assets, their prices and the candles built from them.
 *
 * Prices are a random walk from java.util.Random with a fixed seed, one step per second of the
 * backend's clock. The walk starts one day before the backend started, so there is history to draw
 * candles from. A candle of size S starts at a multiple of S seconds; its id is start / S.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

final class Market {
    static final long HISTORY_SECONDS = 86_400;

    static final class Asset {
        final int id;
        final String symbol;
        final String description;
        final double volatility;
        final Random random;
        int commission;          // profit percent = 100 - commission
        boolean enabled = true;  // false: closed, no schedule
        boolean suspended;
        double[] prices = new double[1 << 16];
        int count;               // prices[i] is the price at second origin + i

        Asset(int id, String symbol, String description, double start, double volatility, int commission, long seed) {
            this.id = id;
            this.symbol = symbol;
            this.description = description;
            this.volatility = volatility;
            this.commission = commission;
            this.random = new Random(seed * 31 + id);
            prices[count++] = start;
        }

        int profitPercent() {
            return 100 - commission;
        }
    }

    final long origin;
    final Map<Integer, Asset> assets = new LinkedHashMap<>();

    Market(long seed, long nowSec) {
        origin = nowSec - HISTORY_SECONDS;
        add(new Asset(1, "EURUSD", "EUR/USD", 1.085, 0.00008, 18, seed));
        add(new Asset(2, "GBPUSD", "GBP/USD", 1.27, 0.00008, 20, seed));
        add(new Asset(3, "USDJPY", "USD/JPY", 150.0, 0.00008, 22, seed));
        add(new Asset(4, "AUDCAD", "AUD/CAD", 0.9, 0.0001, 25, seed));
        add(new Asset(5, "BTCUSD", "Bitcoin", 60_000.0, 0.0003, 30, seed));
        add(new Asset(6, "EURJPY", "EUR/JPY", 160.0, 0.00008, 20, seed)).suspended = true;
        add(new Asset(7, "NZDUSD", "NZD/USD", 0.6, 0.0001, 20, seed)).enabled = false;
        advanceTo(nowSec);
    }

    private Asset add(Asset asset) {
        assets.put(asset.id, asset);
        return asset;
    }

    Asset asset(int id) {
        return assets.get(id);
    }

    /** Walks every asset forward so that each has a price for every second up to sec. */
    void advanceTo(long sec) {
        for (Asset a : assets.values()) {
            while (origin + a.count <= sec) {
                if (a.count == a.prices.length) a.prices = Arrays.copyOf(a.prices, a.count * 2);
                double last = a.prices[a.count - 1];
                a.prices[a.count++] = round(last * (1 + a.volatility * a.random.nextGaussian()));
            }
        }
    }

    double priceAt(Asset a, long sec) {
        long i = Math.max(0, Math.min(a.count - 1, sec - origin));
        return a.prices[(int) i];
    }

    double currentPrice(Asset a) {
        return a.prices[a.count - 1];
    }

    /** The candle starting at from (a multiple of size), or null when the walk has no price for it. */
    JsonObject candle(Asset a, long size, long from, long nowSec) {
        if (from < origin || from > nowSec) return null;
        long last = Math.min(from + size - 1, nowSec);
        double open = priceAt(a, from), close = priceAt(a, last), min = open, max = open;
        for (long s = from + 1; s <= last; s++) {
            double p = priceAt(a, s);
            min = Math.min(min, p);
            max = Math.max(max, p);
        }
        return TradingBackend.obj("id", from / size, "from", from, "to", from + size,
                "open", open, "close", close, "min", min, "max", max, "volume", 0);
    }

    /** Candles with ids firstId..lastId (inclusive), oldest first, at most 1000; the open one only if !onlyClosed. */
    JsonArray candles(Asset a, long size, long firstId, long lastId, boolean onlyClosed, long nowSec) {
        JsonArray out = new JsonArray();
        long currentId = nowSec / size;
        lastId = Math.min(lastId, onlyClosed ? currentId - 1 : currentId);
        firstId = Math.max(firstId, Math.max(lastId - 999, origin / size + 1));
        for (long id = firstId; id <= lastId; id++) {
            JsonObject c = candle(a, size, id * size, nowSec);
            if (c != null) out.add(c);
        }
        return out;
    }

    /** The "actives" map of get-initialization-data, keyed by asset id. */
    JsonObject actives(long nowSec) {
        JsonObject actives = new JsonObject();
        for (Asset a : assets.values()) {
            JsonArray schedule = new JsonArray();
            if (a.enabled) schedule.add(TradingBackend.arr(origin, nowSec + 7 * 86_400));
            actives.add(String.valueOf(a.id), TradingBackend.obj(
                    "id", a.id, "name", "front." + a.symbol, "description", a.description,
                    "image", "assets/" + a.symbol.toLowerCase() + ".png",
                    "minimal_bet", 1, "maximal_bet", 20_000,
                    "option", TradingBackend.obj("profit", TradingBackend.obj("commission", a.commission)),
                    "enabled", a.enabled, "is_suspended", a.suspended, "schedule", schedule));
        }
        return actives;
    }

    static double round(double v) {
        return Math.round(v * 1_000_000d) / 1_000_000d;
    }
}
