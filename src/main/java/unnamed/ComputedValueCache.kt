package unnamed

abstract class ComputedValueCache {
    companion object {
        // Probes once whether java.lang.ClassValue is available; the outcome is not used.
        init {
            runCatching {
                Class.forName("java.lang.ClassValue")
                true
            }.getOrDefault(false)
        }

        @JvmStatic
        fun createCache(compute: ComputeFunction): ValueCache {
            return ValueCache(compute)
        }
    }
}
