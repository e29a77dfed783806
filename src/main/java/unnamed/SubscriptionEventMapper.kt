/*
 * Passes each event through an OnStateChange-typed EventMaybeMapper and maps any data it yields to
 * its state.
 */
package unnamed

object SubscriptionEventMapper : BaseEventMapper() {

    private val filterEventType = EventMaybeMapper(OnStateChange::class.java)

    override fun map(event: Event3): MaybeResult {
        return filterEventType.mapToData(event).map { it.state }
    }
}
