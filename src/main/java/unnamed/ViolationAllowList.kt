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
        // Filled below with every entry of the allowed violations, in their original
        // order.
        val tempViolationMap = LinkedHashMap<Any?, Any?>()
        // Copy each allowed violation into the map.
        tempViolationMap.putAll(allowedViolations)
        emptyList<Any?>().iterator().javaClass
        violationMap = tempViolationMap
    }
}
