package unnamed

import com.onesignal.OneSignal

/** The OneSignal tags the app sets on its own at startup (StartupCoordinator.initOneSignalTags). */
enum class ReferrerRequestKey(val key: String) {
    /** The user can take part in the referral programme. */
    REFERRAL_PROGRAM("referral_program"),
}

/** What the startup hands to [BetEventSender.send]: a OneSignal tag [key] with the value [result]. */
sealed class OneSignalTagResult {
    data class Tag(val key: ReferrerRequestKey, val result: String) : OneSignalTagResult()
}

/**
 * Sends what the app reports about the user to OneSignal. Only [send] is built: the other callers
 * of this name (serializer descriptors, bet amounts, schedulers...) use it for unrelated things.
 */
open class BetEventSender {
    companion object {
        /** Sends the tag [payload] builds to OneSignal. */
        @JvmStatic
        fun send(payload: () -> OneSignalTagResult) {
            when (val tag = payload()) {
                is OneSignalTagResult.Tag -> OneSignal.sendTag(tag.key.key, tag.result)
            }
        }
    }
}
