/*
 * Wraps a suspending ValueState producer so that calling it returns only its value.
 */
package unnamed

fun awaitValue(block: suspend () -> ValueState): suspend () -> Int
        = { block().run { value } }
