/*
 * Holds an event mapper, connection and scheduler, and exposes the adapter as a BaseStreamAdapter.
 */
package unnamed

internal class EventStreamHandler(
    val eventMapper: MaybeTransformBase,
    val connection: NameTextAttrChanged,
    val scheduler: TaskScheduler,
    streamAdapter: StreamAdapter,
) : EventStreamBase() {

    val streamAdapter: BaseStreamAdapter = streamAdapter
}
