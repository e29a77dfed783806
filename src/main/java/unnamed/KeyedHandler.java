package unnamed;

import kotlin.Unit;

/**
 * Handler bound to one deeplink destination, returned by getKey.
 */
public interface KeyedHandler {
    Unit handle(Object value, HandlerContinuation continuation);

    DeeplinkDestination getKey();
}
