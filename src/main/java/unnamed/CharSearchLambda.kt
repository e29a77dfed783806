/*
 * Finds the next of several delimiter chars from a start index.
 */
package unnamed

private class CharSearchLambda(
    private val delimiters: CharArray,
    private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val index = input.indexOfAny(delimiters, startIndex, ignoreCase)
        // A miss (-1) becomes null; each hit spans one char.
        return if (index < 0) null else Pair(index, 1)
    }
}
