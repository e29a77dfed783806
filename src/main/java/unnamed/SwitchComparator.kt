/*
 * Orders values in one of several ways chosen by kind, with receiver acting as a helper for some
 * kinds. Kinds 0 and 2 subtract ints, 4 ranks buttons, 5 groups addresses by class, and 6 and the
 * default use a function held in receiver.
 */
package unnamed

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import java.net.Inet6Address
import java.net.InetAddress
import java.util.Comparator

class SwitchComparator(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int
) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int {
        when (kind) {
            0 -> {
                val a = first as OrderedItem
                val b = second as OrderedItem
                return a.value - b.value
            }

            1 -> {
                // This comparison kind always fails
                ComparatorChecks.requireElement(first)
                ComparatorChecks.requireElement(second)
                throw NullPointerException()
            }

            2 -> {
                val a = first as IntArray
                val b = second as IntArray
                // Only the first element of each array is compared, so [3, 9] against [5, 0] gives
                // -2.
                return a[0] - b[0]
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val invokationFn = receiver as Function2<Any?, Any?, Any?>
                // The function's numeric result is cut to an Int, so 0.7 becomes 0 and counts as
                // equal.
                return (invokationFn.invoke(first, second) as Number).toInt()
            }
            4 -> {
                val o1 = first as MaterialButton
                val o2 = second as MaterialButton
                // Boolean ordering puts false first, so unchecked buttons come before checked ones
                // and unpressed before pressed. Remaining ties fall back to each button's child
                // index in the group.
                val comparisonResult = o1.isChecked.compareTo(o2.isChecked)
                if (comparisonResult != 0) return comparisonResult

                val comparisonResult_1 = o1.isPressed.compareTo(o2.isPressed)
                if (comparisonResult_1 != 0) return comparisonResult_1

                val mButtonGroup = receiver as MaterialButtonToggleGroup
                return mButtonGroup.indexOfChild(o1).compareTo(mButtonGroup.indexOfChild(o2))
            }
            5 -> {

                val a = first as InetAddress
                val b = second as InetAddress
                // Addresses of different classes put IPv6 first; any two of the same class compare
                // equal.
                return if (a.javaClass != b.javaClass) {
                    if (a is Inet6Address) -1 else 1
                } else {
                    0
                }
            }
            else -> {

                // Kind 3 and any unlisted kind end up here, comparing the string forms of the
                // function's result for each model.
                @Suppress("UNCHECKED_CAST")
                val invokationFn = receiver as Function1<AbstractEquatableModel, Any>
                return ComparableUtils.compareValues(
                    invokationFn.invoke(first as AbstractEquatableModel).toString(),
                    invokationFn.invoke(second as AbstractEquatableModel).toString()
                )
            }
        }
    }
}
