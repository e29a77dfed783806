package unnamed

/** An entry of the websocket message log: a message sent or received, an error or a disconnect. */
abstract class BaseMessage
