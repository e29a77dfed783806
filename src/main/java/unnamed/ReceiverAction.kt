/*
 * A two-argument function object whose caseIndex picks the branch: 0 wraps the session found in
 * the owner's container in a Callback state, and any other value clears that session and wraps the
 * helper.
 */
package unnamed

class ReceiverAction(
    val owner: Pipeline,
    val helper: EventRegistry,
    val caseIndex: Int
) : LambdaBase(2), Function2<Scope2, Message2, Result2> {
    override fun invoke(scope: Scope2, message: Message2): Result2 = when (caseIndex) {
        0 -> {
            // The cast throws ClassCastException when the nested container is not a
            // ComponentContainer, and the same holds in the other branch.
            val serviceIdentifiers = ComponentContainer.findSession(owner.container.container as ComponentContainer)
            EventRegistry.wrapState(scope, Callback(serviceIdentifiers, 0), null)
        }

        else -> {
            ComponentContainer.clearSession(owner.container.container as ComponentContainer)
            EventRegistry.wrapReceiver(helper, scope)
        }
    }
}
