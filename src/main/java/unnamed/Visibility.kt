/*
 * Defines named visibility levels whose key defaults to the name and which are ordered through a
 * shared priority table.
 */
package unnamed

abstract class Visibility(val name: String, val isVisible: Boolean) {

    open fun provideKey(): String = name

    // Returns null when the two visibilities have no defined order.
    open fun compareTo(visibility: Visibility): Int? =
        when {
            this === visibility -> 0
            else -> {
                val thisValue = PriorityTable.priorities[this]
                val otherValue = PriorityTable.priorities[visibility]
                // A missing entry or equal priorities give null; for example, priorities 3 and 1
                // give 2.
                if (thisValue != null && otherValue != null && thisValue != otherValue) {
                    thisValue - otherValue
                } else {
                    null
                }
            }
        }

    final override fun toString(): String = provideKey()

    open fun toVisibility(): Visibility = this
}
