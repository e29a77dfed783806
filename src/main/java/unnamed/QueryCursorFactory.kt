/*
 * Creates SQLite cursors in one of two ways, chosen by kind. Kind 0 reports the query to a
 * RawQueryContract and then returns a plain SQLiteCursor, while any other kind hands all arguments
 * to a CursorFactoryDelegate.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class QueryCursorFactory(
    val target: Any,
    val kind: Int,
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor {
        return when (kind) {
            0 -> {
                target as RawQueryContract
                // A null query throws here, before any cursor is built.
                target.onQuery(SQLiteProgramWrapper(query!!))
                SQLiteCursor(masterQuery, editTable, query)
            }

            else -> {
                target as CursorFactoryDelegate
                target(db, masterQuery, editTable, query) as Cursor
            }
        }
    }
}
