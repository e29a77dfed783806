package unnamed

/**
 * Builds the block that, through [repeatWhileIn] for [owner] in [state],
 * feeds [source] into [collector].
 */
fun repeatingCollectBlock(
    owner: RepeatOwner,
    state: RepeatState,
    source: EventSource,
    collector: EventCollector
): suspend TaskScope.() -> Unit = {
    repeatWhileIn(owner, state) {
        // Collection runs only inside the block passed to repeatWhileIn.
        source.collectInto(collector)
    }
}
