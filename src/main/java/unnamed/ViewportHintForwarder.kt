/*
 * Forwards each viewport hint into the pager's hint state by rewinding its buffer.
 */
package unnamed

class ViewportHintForwarder(val pageFetcherSnapshot: Pager<*, *>) : ViewportHintHandler {
    /**
     * The state must be a HintState or the cast throws. A hint that is not a ViewportHintItem is
     * passed as null.
     */
    override fun onViewportHint(viewportHint: ViewportHint) {
        (pageFetcherSnapshot.stateHolder.state as HintState).rewindBuffer(
            (viewportHint as? ViewportHintItem),
            HintStateUpdater(viewportHint, 0)
        )
    }
}
