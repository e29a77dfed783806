/*
 * Passes the events flow to the data source's collect, suspending until it returns.
 */
package unnamed

class ConfigEventsCollector(
    private val eventsDataSource: ConfigEventsDataSource,
    private val eventsFlow: EventsFlow
) {
    suspend fun collect() {
        eventsDataSource.collect(eventsFlow)
    }
}
