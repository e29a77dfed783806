/*
 * Narrows a WebSocketEvent to a target type as a Maybe, either by class check or by mapper. Each
 * constructor sets one field, and transform uses the class when set, else the mapper.
 */
package unnamed

class EventMaybeMapper<out WebSocketServiceEvent: WebSocketEvent>: MaybeTransformBase<WebSocketEvent, WebSocketServiceEvent>  {

    constructor(clazz: Class<WebSocketServiceEvent>) {
        this.eventClass = clazz
    }

    constructor(toDeserialization: WebSocketEventMapper) {
        this.eventMapper = toDeserialization
    }

    override fun transform(event: WebSocketEvent): MaybeResult<WebSocketServiceEvent> {
        return if (eventClass != null) {
            // An event of another class gives an empty Maybe, not an error.
            if (eventClass!!.isInstance(event)) {
                Maybe.just(event as WebSocketServiceEvent)
            } else {
                Maybe.empty<WebSocketServiceEvent>()
            }
        } else {
            // Only successful deserializations are passed on
            eventMapper!!.mapEvent(event)
                .filter { it is Deserialization.Success }
                .map { (it as Deserialization.Success).value }
        }
    }

    /**
     * Null when built with a mapper, which sends transform down the eventMapper path.
     */
    private var eventClass: Class<WebSocketServiceEvent>? = null

    private var eventMapper: WebSocketEventMapper? = null

}
