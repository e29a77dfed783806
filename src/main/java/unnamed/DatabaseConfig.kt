/*
 * Holds the options for opening a Room database, and decides whether a change of schema version
 * must be covered by a migration; the intent field is always null.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.room.RoomDatabase.Callback as DatabaseCallback
import androidx.room.RoomDatabase.JournalMode
import androidx.room.RoomDatabase.MigrationContainer
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as SqliteOpenHelperFactory
import java.util.concurrent.Executor

class DatabaseConfig(
    val context: Context,
    val databaseName: String?,
    val sqliteOpenHelperFactory: SqliteOpenHelperFactory,
    val migrationContainer: MigrationContainer,
    val callbacks: List<DatabaseCallback>?,
    val allowMainThreadQueries: Boolean,
    val journalMode: JournalMode,
    val queryExecutor: Executor,
    val transactionExecutor: Executor,
    val requireMigration: Boolean,
    val allowDestructiveMigrationOnDowngrade: Boolean,
    @Suppress("PrimitiveInCollection") val migrationNotRequiredFrom: Set<Int>?,
    val typeConverters: List<Any>,
    val autoMigrationSpecs: List<AutoMigrationSpec>
) {
    val intent: Intent? = null

    /**
     * Returns false when moving down in version while destructive downgrade is allowed (start 5,
     * end 3). Otherwise it requires migration only if requireMigration is set and the start
     * version is not exempted (set {2}, start 2 gives false; a null set exempts nothing).
     */
    fun isMigrationRequired(startVersion: Int, endVersion: Int): Boolean {
        return if (startVersion > endVersion && allowDestructiveMigrationOnDowngrade) {
            false
        } else requireMigration && (migrationNotRequiredFrom == null || !migrationNotRequiredFrom.contains(startVersion))
    }

}
