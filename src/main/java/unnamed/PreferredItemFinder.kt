package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

abstract class PreferredItemFinder {
    /**
     * Each finder instance creates its own store when it is constructed.
     */
    val stateHolder: AppDataStore<List<TimeSelection>> = AppDataStore.create()

    // Returns the first item marked as preferred, otherwise the first item of the list
    suspend fun getPreferredItem(): TimeSelection {
        val items = fetchItems()
        // An empty list from fetchItems makes first() throw NoSuchElementException, so
        // implementations must return at least one item.
        return items.firstOrNull { it.isSelected }
            ?: items.first()
    }

    abstract suspend fun fetchItems(): List<TimeSelection>

    abstract suspend fun fetchItemsFiltered(arg: Boolean): List<TimeSelection>

    companion object {
        val defaultFlags: Int = 0
        val shortDuration: Duration = 1.minutes
        val mediumDuration: Duration = 5.minutes

        init {
            15.minutes
        }
    }
}

/** The bet durations the user can choose and the preferred one. */
typealias TimeSelectionsProvider = PreferredItemFinder
