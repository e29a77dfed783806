/*
 * Registers a user over the HTTP API, opens a raw OkHttp WebSocket signed in with the returned
 * token, and records every incoming text frame as parsed JSON. Each test sends operations through
 * call, which wraps them in a sendMessage envelope with a fresh request id. It then waits for
 * replies or pushed events through awaitFrame and reads them with Gson into the app's reply
 * models. awaitFrame marks each frame it returns as taken, so pushed events such as
 * position-changed are handed out once each, in arrival order. Balances are checked against the
 * backend's own ledger.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.BetClosedResponse
import com.api.core.backend.repositories.trading.models.common.BetResult
import com.api.core.backend.repositories.trading.models.common.PairUnavailableError
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.api.core.backend.repositories.assets.models.AssetTime
import com.welmefen.core.backend.modelsResponse.AllAssetsResponse
import com.welmefen.core.backend.modelsResponse.ErrorBetResponse
import com.welmefen.core.backend.modelsResponse.PositionChangedBetResponse
import com.welmefen.core.backend.modelsResponse.TradingHistoryResponseImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stubs.backend.TradingBackend
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The stand-in server's replies read through the app's own reply models: the asset list of
 * "initialization-data" becomes the platform assets with their payouts, closed positions of
 * "history-positions" become trading history rows, the "position-changed" event of an expired option becomes a BetClosedResponse whose BetResult and
 * profit match the balance the server settled, and a refused "option" reply becomes the error its
 * status names (pair unavailable; insufficient funds goes through the client in TradingSocketTest).
 */
class TradingRepliesFromBackendTest {
    private lateinit var backend: TradingBackend
    private lateinit var socket: WebSocket
    /**
     * onMessage runs on OkHttp's reader thread while the test thread scans the list.
     * CopyOnWriteArrayList lets that scan iterate a snapshot without a
     * ConcurrentModificationException.
     */
    private val frames = CopyOnWriteArrayList<JsonObject>()
    /**
     * Indices into frames that awaitFrame has already returned. Only the test thread touches it.
     */
    private val taken = HashSet<Int>()
    private val gson = Gson()
    private val email = "trader@example.com"
    /**
     * Incremented before each use, so the first request id sent is "1" and no two calls share one.
     */
    private var requestId = 0

    @Before
    fun start() {
        backend = TradingBackend.start()
        // Set before backendRetrofit is built and cleared again in stop, so each test points at
        // its own backend.
        System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
        val api = backendRetrofit().create(BackendApi::class.java)
        // The cast to CommonToken makes the test fail at once if registration yields any other
        // result.
        val ssid = runBlocking { (api.register(registration(email)).toResult() as CommonToken).token }
        socket = OkHttpClient().newWebSocket(
            Request.Builder().url(backend.wsUrl()).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    frames.add(JsonParser.parseString(text).asJsonObject)
                }
            })
        // The ssid frame goes first. Waiting for "authenticated" means every later call runs on a
        // signed-in socket.
        socket.send(JsonObject().apply { addProperty("name", "ssid"); addProperty("msg", ssid) }.toString())
        awaitFrame { it["name"].asString == "authenticated" }
    }

    @After
    fun stop() {
        // 1000 is the WebSocket normal-closure code.
        socket.close(1000, null)
        System.clearProperty(BackendHost.PROPERTY)
        backend.close()
    }

    /** The first frame received so far (or within 5 s) that matches and was not taken before. */
    private fun awaitFrame(match: (JsonObject) -> Boolean): JsonObject {
        // nanoTime is monotonic, so wall-clock changes cannot stretch or cut the five seconds.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (System.nanoTime() < deadline) {
            // Each pass rescans from the start, skipping taken indices. With position-changed
            // frames at indices 2 and 5, a first wait returns 2 and a second returns 5.
            for ((i, f) in frames.withIndex()) {
                if (i !in taken && match(f)) {
                    taken += i
                    return f
                }
            }
            Thread.sleep(10)
        }
        // Lists every frame seen, taken or not, to show what did arrive.
        throw AssertionError("no matching frame among $frames")
    }

    /** Sends one operation and returns its reply (the frame carrying its request id). */
    private fun call(op: String, version: String, body: JsonObject): JsonObject {
        val rid = (++requestId).toString()
        val msg = JsonObject().apply {
            addProperty("name", op)
            addProperty("version", version)
            add("body", body)
        }
        socket.send(JsonObject().apply {
            addProperty("name", "sendMessage")
            addProperty("request_id", rid)
            add("msg", msg)
        }.toString())
        // Only the frame echoing this id counts. Frames without request_id, or with a JSON null
        // there, are left for other waits.
        return awaitFrame { it.has("request_id") && !it["request_id"].isJsonNull && it["request_id"].asString == rid }
    }

    /**
     * Takes the first balance whose type is 4. first throws NoSuchElementException if there is
     * none.
     */
    private fun demoBalanceId(): Long =
        call("get-balances", "1.0", JsonObject()).getAsJsonArray("msg")
            .map { it.asJsonObject }.first { it["type"].asInt == 4 }["id"].asLong

    /**
     * Gson keeps the reply's key order, so this is the first enabled, unsuspended turbo asset as
     * the backend lists it.
     */
    private fun firstAssetId(): Int =
        call("get-initialization-data", "3.0", JsonObject())
            .getAsJsonObject("msg").getAsJsonObject("turbo").getAsJsonObject("actives")
            .entrySet().map { it.value.asJsonObject }
            .first { it["enabled"].asBoolean && !it["is_suspended"].asBoolean }["id"].asInt

    private fun openOption(balanceId: Long, assetId: Int, direction: String, price: Int): JsonObject =
        call("binary-options.open-option", "1.0", JsonObject().apply {
            addProperty("user_balance_id", balanceId)
            addProperty("active_id", assetId)
            addProperty("option_type_id", 3)
            addProperty("direction", direction)
            // backend.now() is in milliseconds and expired is in seconds. With now() = 120_500 the
            // expiry is 120 + 60 = 180.
            addProperty("expired", backend.now() / 1000 + 60)
            addProperty("price", price)
            addProperty("profit_percent", 0)
            addProperty("refund_value", 0)
            addProperty("value", 0)
        })

    private fun closedEventOf(optionId: Long): BetClosedResponse {
        // Matches only a closed event for this option id, read from raw_event. Events for other
        // options stay untaken for their own wait.
        val frame = awaitFrame {
            it["name"].asString == "position-changed" &&
                it.getAsJsonObject("msg")["status"].asString == "closed" &&
                it.getAsJsonObject("msg").getAsJsonObject("raw_event")
                    .getAsJsonObject("binary_options_option_changed1")["option_id"].asLong == optionId
        }
        // The cast fails the test if the closed event maps to any other response type.
        return gson.fromJson(frame, PositionChangedBetResponse::class.java).toResponse() as BetClosedResponse
    }

    @Test
    fun expiredCallAndPutReachTheirResultsAndTheProfitsAddUpToTheSettledBalance() {
        val balanceId = demoBalanceId()
        val assetId = firstAssetId()
        val before = backend.balance(email, false)
        val call = openOption(balanceId, assetId, "call", 10).getAsJsonObject("msg")["id"].asLong
        val put = openOption(balanceId, assetId, "put", 25).getAsJsonObject("msg")["id"].asLong
        // while open, the position-changed event carries no result
        val openFrame = awaitFrame { it["name"].asString == "position-changed" }
        assertNull(gson.fromJson(openFrame, PositionChangedBetResponse::class.java).toResponse())

        backend.expireOpenOptions()
        // awaitFrame scans all frames, so the put's closed event may arrive before the call's.
        val results = listOf(closedEventOf(call) to 10, closedEventOf(put) to 25)

        for ((closed, amount) in results) {
            when (val r = closed.betResult as BetResult) {
                is BetResult.Win -> {
                    assertTrue(closed.profitPrice > 0)
                    // For a win, the result's profit is the same amount the event reports as
                    // profitPrice.
                    assertEquals(closed.profitPrice, r.profit, 1e-9)
                }
                is BetResult.Loose -> assertEquals(-amount.toDouble(), r.profit, 1e-9)
                BetResult.Equal -> assertEquals(0.0, closed.profitPrice, 1e-9)
                else -> throw AssertionError("unexpected $r")
            }
        }
        // a call and a put on one asset and expiry: one wins and the other loses (or both draw)
        val kinds = results.map { it.first.betResult!!::class }.toSet()
        // Either two different result kinds, or only draws.
        assertTrue(kinds.toString(), kinds.size == 2 || kinds == setOf(BetResult.Equal::class))
        // The settled balance is the starting balance plus every profitPrice. From 10000, a +8.2
        // call and a -25 put must leave 9983.2.
        assertEquals(before + results.sumOf { it.first.profitPrice }, backend.balance(email, false), 1e-6)
    }

    @Test
    fun aSuspendedAssetComesBackAsPairUnavailable() {
        val balanceId = demoBalanceId()
        val assetId = firstAssetId()

        backend.setAssetSuspended(assetId, true)
        // The refusal comes back as the reply to the open-option call itself and is read as an
        // ErrorBetResponse. toCommon may return null, which fails the is-check.
        val suspended = gson.fromJson(openOption(balanceId, assetId, "put", 10), ErrorBetResponse::class.java).toCommon()
        assertTrue(suspended.toString(), suspended is PairUnavailableError)
        assertNotNull(suspended!!.errorMessage)
        // The refused option leaves the balance at 10000.
        assertEquals(10_000.0, backend.balance(email, false), 1e-9)
    }

    @Test
    fun theInitializationDataGivesTheAssetsWithTheirPayoutAndTheClosedOnesUnavailable() {
        val reply = call("get-initialization-data", "3.0", JsonObject())
        val actives = gson.fromJson(reply, AllAssetsResponse::class.java).message!!.turbo.actives!!.values
        // with(AllAssetsResponse) brings its mapAssets extension into scope. associateBy keys the
        // assets by id, so a repeated id would keep only the last.
        val assets = with(AllAssetsResponse) { actives.mapAssets() }.associateBy { it.id }

        assertEquals(7, assets.size)
        val eurUsd = TradingAsset(assets.getValue(1))
        assertEquals("EURUSD", eurUsd.platformAsset.displayName)
        assertEquals("EUR/USD", eurUsd.platformAsset.description)
        // the payout is what the commission leaves: 18 % commission, 82 % profit
        assertEquals("82%", eurUsd.getTurboPercent())
        // The asset's single schedule window must end after the backend's current time in seconds.
        assertTrue(assets.getValue(1).schedule.single().last > backend.now() / 1000)
        // suspended (EUR/JPY) and disabled (NZD/USD) assets carry no payout
        assertNull(TradingAsset(assets.getValue(6)).getTurboPercent())
        assertNull(TradingAsset(assets.getValue(7)).getTurboPercent())
        assertTrue(assets.getValue(7).schedule.isEmpty())
        // a turbo list alone leaves every binary side closed
        assertTrue(assets.values.none { it.getTimeAvailability(AssetTime.Binary).isAvailable() })
    }

    @Test
    fun closedPositionsBecomeHistoryRowsWithTheirSignedResultDurationAndDirection() {
        val balanceId = demoBalanceId()
        val assetId = firstAssetId()
        val call = openOption(balanceId, assetId, "call", 10).getAsJsonObject("msg")["id"].asLong
        val put = openOption(balanceId, assetId, "put", 40).getAsJsonObject("msg")["id"].asLong
        backend.expireOpenOptions()
        val closed = mapOf(call to closedEventOf(call), put to closedEventOf(put))

        // The first 30 positions of the balance, from offset 0, with no start bound.
        val reply = call("get-history-positions", "2.0", JsonObject().apply {
            addProperty("user_balance_id", balanceId)
            addProperty("limit", 30)
            addProperty("offset", 0)
            addProperty("start", 0)
        })
        // Each position goes from the reply model to the common model to a history summary, keyed
        // by bet id so the two options can be looked up.
        val rows = gson.fromJson(reply, TradingHistoryResponseImpl::class.java).message!!.positions
            .map { it.toCommonTradingHistoryPosition().toHistorySummary() }
            .associateBy { it.betId }

        assertEquals(setOf(call, put), rows.keys)
        for ((id, stake, direction) in listOf(Triple(call, 10, TradeDirection.CALL_UP), Triple(put, 40, TradeDirection.PUT_DOWN))) {
            val row = rows.getValue(id)
            val pnl = closed.getValue(id).profitPrice
            assertEquals(direction, row.direction)
            // The stake is shown as a Double's text, so 10 becomes "10.0".
            assertEquals(stake.toDouble().toString(), row.betAmount)
            // a one-minute option, opened part-way through a second: whole seconds, truncated
            assertTrue(row.duration.toString(), row.duration in 59L..60L)
            assertEquals(assetId.toString(), row.assetId)
            assertEquals("USD", row.currencyCode)
            // the result is shown signed in the position's currency: +$8.20 for a win, -$40.00 for a loss
            val (won, text) = row.profit
            // For a zero result, won must be null and the text is not checked.
            when {
                pnl > 0 -> { assertEquals(true, won); assertTrue(text as String, text.startsWith("+") && text.contains("%.2f".format(pnl))) }
                pnl < 0 -> { assertEquals(false, won); assertTrue(text as String, text.startsWith("-") && text.contains("%.2f".format(-pnl))) }
                else -> assertNull(won)
            }
        }
    }
}
