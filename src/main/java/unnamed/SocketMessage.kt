package unnamed

/** Base of the app's own socket messages (such as [Pong]); each subclass carries its own fields. */
abstract class SocketMessage
