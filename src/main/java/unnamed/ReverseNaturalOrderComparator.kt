/*
 * Orders comparables in descending order by swapping the operands; reversing it gives
 * NaturalOrderComparator.
 */
package unnamed

internal object ReverseNaturalOrderComparator : Comparator<Comparable<Any>> {
   override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

   override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
