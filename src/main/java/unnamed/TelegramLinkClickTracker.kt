/*
 * Reports an in-app Telegram subscribe click when a received message's URL contains t.me; null
 * messages, null URLs and other links report nothing.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi

class TelegramLinkClickTracker(
    val reporterApi: ReporterApi,
) : TelegramMessageListener {

    override fun onMessage(message: TelegramMessage?) {
        val contains = message?.url?.contains("t.me") ?: false

        val eventType = AnalyticsEvent.IN_APP_TG_SUBSCRIBE_BTN_CLICK.takeIf { contains } ?: return
        reporterApi.report(eventType, null)
    }
}
