package unnamed

import kotlinx.coroutines.channels.Channel

/** A channel of one-off events (the wrapped channel decides the buffering). */
class EventChannel<T>(channel: Channel<T> = Channel()) : Channel<T> by channel
