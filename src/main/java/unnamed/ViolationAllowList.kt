package unnamed

class ViolationAllowList(
    flags: EmptySet,
    allowedViolations: Map<*, *>
) {
    @JvmField
    val flags: Set<*> = flags

    @JvmField
    val violationMap: LinkedHashMap<*, *>

    companion object {
        @JvmField
        val DEFAULT = ViolationAllowList(EmptySet.INSTANCE, emptyMap<Any?, Any?>())
    }

    init {
        // Left empty: the entries cast below throws for any non-empty map, so nothing is ever
        // copied in.
        val tempViolationMap = LinkedHashMap<Any?, Any?>()
        // Only an empty map is accepted: its entries must be the empty set, so nothing is copied.
        (allowedViolations.entries as EmptySet).javaClass
        EmptyIterator.INSTANCE.javaClass
        violationMap = tempViolationMap
    }
}
