package unnamed

/**
 * Holds the price points already drawn on the live chart, so a re-created chart can show them
 * again.
 */
interface CachedCandlesProvider
