package unnamed

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as DialogCallback

/**
 * Plain holder; label may be null, every other field is required.
 */
internal class DialogConfig(
    val context: Context,
    val label: String?,
    val callback: DialogCallback,
    val dismissible: Boolean,
    val showAgain: Boolean,
)
