/*
 * Exposes an Android SQLiteStatement through StatementOps, where update/delete returns the
 * affected row count and insert returns the new row ID or -1.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

internal class SqliteStatementAdapter(private val delegate: SQLiteStatement) : SqlStatement(delegate), StatementOps {
    override fun executeUpdateDelete(): Int  = delegate.executeUpdateDelete()

    override fun executeInsert(): Long = delegate.executeInsert()
}
