/*
 * Pairs an AppCompat activity with a ReporterApi instance, exposing both as read-only properties.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.api.feature.analytics.reporters.ReporterApi

class ActivityReporter(val activity: AppCompatActivity, val reporter: ReporterApi)
