package unnamed

/**
 * A progression of values of type `Char`.
 */
public abstract class CharProgression
public constructor(start: Char, endInclusive: Char) : Iterable<Char> {

    public val first: Char = start

    // Computed with step 1, so last equals endInclusive, or is below first when the range is
    // empty.
    public val last: Char = endInclusive

    /**
     * The increment of the progression.
     */
    public val step: Int = 1

    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)

    public companion object
}
