/*
 * Bundles a context, an optional label, an SQLite open-helper callback and two flags as read-only
 * properties, with no logic.
 */
package unnamed

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

internal class DialogConfig(
    val context: Context,
    val label: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val dismissible: Boolean,
    val showAgain: Boolean,
)
