package unnamed

/**
 * The activity's dialog manager, built on first use (DependencyActivity keeps the graph's lazy
 * provider, or wraps the provider in a [CachingLazy]).
 */
typealias DialogManager = LazyValue<Any?>
