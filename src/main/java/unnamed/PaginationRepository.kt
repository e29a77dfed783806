package unnamed

/** Where the support chat's history paging stands: whether a page is loading, and how far it got. */
class PaginationRepository {

    @Volatile
    var isLoading: Boolean = false

    /** The timestamp of the oldest message loaded so far, 0 before the first page. */
    @Volatile
    var oldestLoaded: Long = 0L

    /** Whether every page has been loaded. */
    @Volatile
    var hasLoadedAll: Boolean = false

    /** Starts paging over from the newest messages. */
    fun reset() {
        isLoading = false
        oldestLoaded = 0L
        hasLoadedAll = false
    }
}
