/*
 * Room migration from schema 11 to 12: it adds the non-null integer column out_of_quota_policy to
 * workspec, and existing rows get 0.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object WorkSpecOutOfQuotaMigration : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec " +
                "ADD COLUMN `out_of_quota_policy`" +
                " INTEGER NOT NULL DEFAULT 0"
        )
    }
}
