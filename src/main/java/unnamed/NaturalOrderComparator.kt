package unnamed

/**
 * The stdlib's natural order (kotlin.comparisons keeps its own private): compare(1, 2) is
 * negative, so 1 sorts before 2; reversed gives ReverseNaturalOrderComparator.
 */
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrderComparator
}
