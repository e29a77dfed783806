/*
 * Runs a raw SQL statement through SqlExecutor, passing null as the second argument.
 */
package unnamed

class RawSqlQuery<T : Any>(
    override val query: String
) : RawQueryContract<T> {

    override fun execute(statement: SqlStatement) {
        SqlExecutor.execute(statement, null)
    }
}
