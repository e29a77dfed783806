/*
 * Runs a FragmentFlowBlock over the flow and fragment through LifecycleRunner.repeatInState for
 * the given owner and stage.
 */
package unnamed

suspend fun runCollection(
    lifecycleOwner: LifecycleSource,
    state: LifecycleStage,
    flow: ObservedFlow,
    fragment: BaseBindingFragment<*>
) {
    LifecycleRunner.repeatInState(lifecycleOwner, state, FragmentFlowBlock(flow, null, fragment))
}
