package unnamed

import com.tinder.scarlet.Event
import io.reactivex.Maybe

/**
 * Maps a socket service's event to the value its receive stream emits (empty when the event
 * carries none). Scarlet's own mapper base is internal to the library, so the service's mappers
 * extend this one; FunctionReferenceAdapter calls it as mapToData(Event): Maybe.
 */
abstract class MaybeTransformBase {
    abstract fun mapToData(event: Event): Maybe<*>
}
