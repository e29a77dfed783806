/*
 * Resolves an event type by passing it to the resolver held in the given scope.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState.SupertypesPolicy.DoCustomTransform

object EventTypeResolver : DoCustomTransform() {
    override fun resolve(
        state: Scope3,
        type: EventType,
    ): ServiceMarkerBase {
        return state.resolver.resolve(type)
    }
}
