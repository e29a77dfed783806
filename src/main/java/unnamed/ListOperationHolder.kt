package unnamed

import javax.inject.Provider

/**
 * A set binding of the app's component (the platform errors, the startup initializers, the startup
 * modules): each get() asks every contributing provider once, in the order they were added, and
 * gives their values as one set.
 */
class ListOperationHolder(private val contributions: List<Provider<*>>) : Provider<Set<Any?>> {

    override fun get(): Set<Any?> {
        val values = LinkedHashSet<Any?>(capacity(contributions.size))
        for (provider in contributions) {
            values.add(provider.get())
        }
        return values
    }

    companion object {
        /** Collects the contributions of a set binding that expects [expectedSize] of them. */
        @JvmStatic
        fun builder(expectedSize: Int): ListOperationBuilder = ListOperationBuilder(expectedSize)

        internal fun capacity(expectedSize: Int): Int =
            if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt()
    }
}

/** The contributions of a set binding, in the order they are added; [build] makes the binding. */
class ListOperationBuilder(expectedSize: Int) {

    @JvmField
    val providers: MutableList<Provider<*>> = ArrayList(expectedSize)

    fun build(): ListOperationHolder = ListOperationHolder(ArrayList(providers))
}
