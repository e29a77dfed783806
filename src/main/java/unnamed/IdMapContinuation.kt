/*
 * Builds a suspend function returning awaited ids as strings, minus block's id.
 */
package unnamed

fun idMapContinuation(
    source: UnsentBetIdsUseCase,
    block: suspend () -> Number,
): suspend () -> Set<String> = {
    source.stepper.awaitIds().map { bet -> bet.toLong().toString() }.toSet() - block().toLong().toString()
}
