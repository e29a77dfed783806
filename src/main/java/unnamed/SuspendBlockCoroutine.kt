/*
 * Wraps target, input and context in a ScopedBlock and runs it with the scope and state through
 * CoroutineRunner2.
 */
package unnamed

suspend fun suspendBlock(scope: RunScope, state: RunState, target: BlockTarget, input: BlockInput, context: BlockContext) {
    CoroutineRunner2.runInScope(scope, state, ScopedBlock(target, null, input, context))
}
