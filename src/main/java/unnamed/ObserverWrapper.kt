/*
 * Turns a set of invalidated table ids into the matching table names and hands those names to an
 * Observer2. No call is made when none of the names match. tableIds and tableNames are parallel
 * arrays, and their sizes must be equal.
 */
package unnamed

internal class ObserverWrapper(
    private val observer: Observer2,
    private val tableIds: IntArray,
    private val tableNames: Array<String>
) {
    /**
     * The single-name set is built once, so the one-table case can return it without allocating.
     */
    private val tables: Set<String> = if (tableNames.isNotEmpty()) DirectionUtils.singletonSet(tableNames[0]) else emptySet()

    init {
        check(tableIds.size == tableNames.size)
    }

    fun notifyIfInvalidated(invalidatedTablesIds: Set<Int>) {
        val invalidatedTables: Set<String> = when (tableIds.size) {
            0 -> emptySet()
            1 -> if (invalidatedTablesIds.contains(tableIds[0])) tables else emptySet()
            else -> {
                // With ids [3, 7] and names [a, b], invalidated ids {7} give {b}.
                val invalidated = KeyedSetView<String>()
                var i = 0
                tableIds.forEach { tableId ->
                    if (invalidatedTablesIds.contains(tableId)) {
                        invalidated.add(tableNames[i])
                    }
                    // i walks tableNames in step with tableIds.
                    i++
                }
                DirectionUtils.build(invalidated)
            }

        }
        if (invalidatedTables.isNotEmpty()) {
            observer.onTablesInvalidated(invalidatedTables)
        }
    }
}
