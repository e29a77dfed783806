/*
 * Checks that AnalyticsReporterImpl delivers events to a TradingBackend collector and drops
 * repeated daily and one-time events. Each test gets a fresh backend in start and closes it in
 * stop, so collected events do not carry over between tests.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TradingBackend

/** AnalyticsReporterImpl: events and user properties reach the collector through the Nisy reporter. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsReporterTest {

    /**
     * Event payload whose toString renders Data("EURUSD", 10) as "EURUSD/10", so two payloads
     * differ by both asset and amount.
     */
    private class Data(val asset: String, val amount: Int) : EventData {
        override fun toString() = "$asset/$amount"
    }

    private lateinit var backend: TradingBackend
    private lateinit var reporter: AnalyticsReporterImpl

    @Before
    fun start() {
        backend = TradingBackend.start()
        reporter = analyticsReporter(backend)
    }

    @After
    fun stop() = backend.close()

    @Test
    fun anEventAndAUserPropertyReachTheCollector() {
        reporter.putJsonObjectEvent(AnalyticsEvent.ACCOUNT_CREATE, JSONObject().put("currency", "USD"))
        reporter.updateUserProperties(JSONObject().put("aff_id", "42"))

        // Waits up to 5 s for both events; the property update is expected to arrive as an
        // "identify" event after account_create.
        val events = backend.awaitEvents(2)
        assertEquals(listOf("account_create", "identify"), events.map { it["event_type"].asString })
        assertEquals("USD", events[0]["event_properties"].asJsonObject["currency"].asString)
        assertEquals("42", events[1]["user_properties"].asJsonObject["aff_id"].asString)
        assertEquals("android", events[0]["platform"].asString)
    }

    @Test
    fun aDailyEventGoesOutOnceADayAndOnceAPayloadWhenAskedSo() = runBlocking {
        reporter.recordDailyEvent(AnalyticsEvent.CHANGED, Data("EURUSD", 10))
        // This is the same daily event with a different payload on the same day, so only one
        // "changed" event is expected.
        reporter.recordDailyEvent(AnalyticsEvent.CHANGED, Data("GBPUSD", 20))
        reporter.recordEventOnce(AnalyticsEvent.ACCOUNT_CREATE, Data("EURUSD", 10))
        reporter.recordEventOnce(AnalyticsEvent.ACCOUNT_CREATE, Data("GBPUSD", 20))
        // The repeated GBPUSD/20 payload is expected to be dropped, which leaves two
        // account_create events.
        reporter.recordEventOnce(AnalyticsEvent.ACCOUNT_CREATE, Data("GBPUSD", 20))

        val events = backend.awaitEvents(3)
        // Gives any late fourth event time to arrive, so the recount below would catch it.
        Thread.sleep(300)
        assertEquals(listOf("changed", "account_create", "account_create"),
            backend.analyticsEvents().map { it["event_type"].asString })
        assertEquals(20, events[2]["event_properties"].asJsonObject["amount"].asInt)
    }
}
