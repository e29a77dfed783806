/*
 * Lazily builds a DatabaseHelper and, when asked, places a named database in the no-backup
 * directory. It keeps the write-ahead logging choice in a field so the choice applies whether it
 * is set before or after the helper exists.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import java.io.File

class SqliteOpenHelperWrapper(
    val context: Context,
    val databaseName: String?,
    val callback: DialogCallback,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean
) : DatabaseOpenHelper {

    val openHelper: Lazy<DatabaseHelper> = lazy {
        // A null name is passed through unchanged, so only named databases can move to the
        // no-backup directory.
        val helper = if (databaseName == null || !useNoBackupDirectory) {
            DatabaseHelper(this.context, this.databaseName, this.callback, this.allowDataLossOnRecovery)
        } else {
            DatabaseHelper(
                this.context,
                ContextCompat.getNoBackupFilesDir(this.context)?.let { File(it, this.databaseName).absolutePath },
                this.callback,
                this.allowDataLossOnRecovery
            )
        }
        // Reads the field on first access, so a value set before then still takes effect.
        helper.setWriteAheadLoggingEnabled(writeAheadLogging)
        helper
    }

    var writeAheadLogging: Boolean = false

    override fun getWritableDatabase(): SqlDatabase =
        openHelper.value.getDatabase(true)

    override fun close() {
        // Skips close when no helper was built, so no helper is created just to be closed.
        if (openHelper.isInitialized()) {
            openHelper.value.close()
        }
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (openHelper.isInitialized()) {
            openHelper.value
                .setWriteAheadLoggingEnabled(enabled)
        }
        writeAheadLogging = enabled
    }

}
