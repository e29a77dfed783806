package unnamed

class ViolationAllowList(
    flags: Set<*>,
    allowedViolations: Map<*, *>
) {
    @JvmField
    val flags: Set<*> = flags

    @JvmField
    val violationMap: LinkedHashMap<*, *>

    companion object {
        @JvmField
        val DEFAULT = ViolationAllowList(emptySet<Any?>(), emptyMap<Any?, Any?>())
    }

    init {
        // Left empty: the entries cast below throws for any non-empty map, so nothing is ever
        // copied in.
        val tempViolationMap = LinkedHashMap<Any?, Any?>()
        // Only an empty map is accepted: its entries must be the empty set, so nothing is copied.
        emptySet<Any?>().javaClass.cast(allowedViolations.entries)
        emptyList<Any?>().iterator().javaClass
        violationMap = tempViolationMap
    }
}
