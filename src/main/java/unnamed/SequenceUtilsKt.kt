/*
 * Builds and adapts sequences: factories return the empty sequence for a null seed or no elements,
 * flatten reuses a flattening sequence's own source and transformer, and constrainOnce never wraps
 * an already constrained sequence twice.
 */
package unnamed

fun generateSequence(seed: Any?, nextFunction: (Any) -> Any): Sequence<Any> =
    when (seed) {
        null -> EmptySequence
        else -> GeneratorSequence(ConstantSupplier(seed), nextFunction)
    }

/**
 * A FlatteningSequence is unwrapped so its source and transformer feed ConcatSequence directly;
 * anything else is concatenated through IdentityFunction.
 */
@Suppress("UNCHECKED_CAST")
fun Sequence<*>.flatten(): ConcatSequence<Any?> = when (this) {
    is FlatteningSequence<*, *, *> -> ConcatSequence(
        this.sequence as Sequence<FlatteningSequence<Any, Any, Any?>?>,
        this.transformer as ((Any) -> Any?)?,
        IteratorSelector
    ) as ConcatSequence<Any?>


    else -> ConcatSequence(
        this as Sequence<Any>?,
        IdentityFunction as (Any) -> Any?,
        IteratorSelector
    ) as ConcatSequence<Any?>
}


fun sequenceOf(vararg elements: Any?): Sequence<Any?> =
    if (elements.isEmpty()) {
        EmptySequence
    } else {
        ArrayUtils.asSequence(elements)
    }

fun generateSequenceOnce(nextFunction: () -> Any?): Sequence<Any?> {
    return GeneratorSequence(
        seedFunction = nextFunction,
        nextFunction = NullaryFunctionAdapter(nextFunction)
    ).constrainOnce()
}

@Suppress("UNCHECKED_CAST")
fun <T> Sequence<T>.constrainOnce(): Sequence<T> =
    when (this) {
        is ConstrainedSequence<T> -> this
        else -> ConstrainedSequence<T>(this)
    }


@Suppress("UNCHECKED_CAST")
fun <T> emptySequence(): Sequence<T> = EmptySequence as Sequence<T>
