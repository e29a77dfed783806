/*
 * Sends the user from post-onboarding to the trading app: reports the event, waits for the common
 * config, then opens the configured app link or falls back to the store.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.api.core.backend.repositories.app_data.models.CommonConfig

internal suspend fun PostOnBoardingViewModel.openTradingApp(context: Context) {
    reporter.report(PostOnboardingEvent.POSTONBOARDING_TRY_BINOMO, PostOnboardingProperty(profitState.value.profit, 6))

    // Suspends until the common config is available
    val commonConfig: CommonConfig = firstValue(appDataRepository.commonConfig)
    // A null platformAppLink is parsed as an empty string instead of failing here.
    val uri = Uri.parse(commonConfig.platformAppLink ?: "")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // NEW_TASK lets the context start an activity even when it is not itself an activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // Without this check, startActivity would throw when no app handles the link.
    val resolved = intent.resolveActivity(context.packageManager) != null
    if (resolved) {
        context.startActivity(intent)
    } else {
        context.openStore("com.marketly.trading")
    }
}
