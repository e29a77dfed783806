/*
 * A single function object whose behaviour is chosen by $id. Ids 0 to 4 treat the argument as an
 * EventRegistry and configure it with a Transform listener and handlers. Those handlers are keyed
 * by the wallet and store controllers or by event-type validators, with a different set for each
 * id. Any other id treats the argument as a TransitionResult and posts a state change when a valid
 * transition's value differs from its target state. Both branches return Unit.
 */
package unnamed

import kotlin.Unit

class Pipeline(
    @JvmField val `$receiver`: PipelineScope,
    @JvmField val `$id`: Int
) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // A wrong argument type for the chosen id throws ClassCastException at the cast.
        return when (this.`$id`) {
            0,
            1,
            2,
            3,
            4 -> {
                this.configure(p1 as EventRegistry)
                Unit
            }

            else -> {
                p1 as TransitionResult
                // For example, a ValidTransition whose value is A and whose toState is B posts a
                // change, while one with A and A posts nothing.
                if (p1 is ValidTransition
                    && p1.getValue() != p1.toState) {
                    with(`$receiver`.`$context`) {
                        // Posts the focused entity's current state, read from its stateRef at the
                        // moment of posting.
                        chapterState.post(
                            OnStateChange(focusedEntity.stateRef.get())
                        )
                    }
                }
                Unit
            }
        }
    }

    fun configure(it: EventRegistry) {
        with(`$receiver`.`$context`) {
            // Each id registers its Transform listener first. Ids 0 to 3 and the remaining case
            // use Transform ids 5 to 8, and id 4 reaches the else branch, so it only adds that
            // listener.
            when (this@Pipeline.`$id`) {
                0 -> {
                    it.addListener(Transform(this@Pipeline, 5))
                    it.registerHandler(ChapterController.wallet(this), TransitionHandler(this@Pipeline, it, 0))
                    it.registerHandler(ChapterController.store(this), TransitionHandler(this@Pipeline, it, 1))
                    it.registerHandler(
                        ValueValidator(CommonEvent::class.java),
                        ReceiverLambda(it, 0)
                    )
                }

                1 -> {
                    it.addListener(Transform(this@Pipeline, 6))
                    it.registerHandler(
                        ValueValidator(EntryEvent::class.java),
                        Lambda(this@Pipeline, it, 0)
                    )
                    it.registerHandler(ChapterController.wallet(this), Lambda(this@Pipeline, it, 1))
                    it.registerHandler(ChapterController.store(this), Lambda(this@Pipeline, it, 2))
                    it.registerHandler(
                        ValueValidator(CommonEvent::class.java),
                        Lambda(this@Pipeline, it, 3)
                    )
                }

                2 -> {
                    val matcher = ValueValidator(EventWrapper::class.java)
                    // Narrows the EventWrapper validator with WrapperFilter.predicate before it is
                    // registered.
                    matcher.type(WrapperFilter.predicate)
                    it.registerHandler(matcher, ReceiverLambda(it, 1))
                    it.registerHandler(
                        ValueValidator(FinishEvent::class.java),
                        IndexedHandler(1, this@Pipeline, it)
                    )
                }

                3 -> {
                    it.addListener(Transform(this@Pipeline, 7))
                    it.registerHandler(ChapterController.wallet(this), CancelHandler2(this@Pipeline, it, 0))
                    it.registerHandler(ChapterController.store(this), CancelHandler2(this@Pipeline, it, 1))
                    it.registerHandler(
                        ValueValidator(CommonEvent::class.java),
                        ReceiverLambda(it, 2)
                    )
                    it.registerHandler(
                        ValueValidator(FinishEvent::class.java),
                        CancelHandler2(this@Pipeline, it, 2)
                    )
                }

                else -> {
                    it.addListener(Transform(this@Pipeline, 8))
                }
            }
        }
    }
}
