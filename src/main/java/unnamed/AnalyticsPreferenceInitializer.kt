package unnamed

import android.content.Context
import com.api.feature.analytics.reporters.ReporterApi

/**
 * The analytics preference's initializer over the reporter, a preference and the context
 * (ComponentProvider 18, the app graph's pushSchedulerProvider); no first-commit file reads it.
 */
class AnalyticsPreferenceInitializer(
    val reporter: ReporterApi,
    val preference: PreferencesBase,
    val context: Context,
)
