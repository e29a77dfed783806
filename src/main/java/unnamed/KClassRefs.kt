/*
 * Holds five ComputedValueCache instances, one per CacheKey, and turns a Java class into a
 * KClassImpl through one of them.
 */
package unnamed

import kotlin.reflect.jvm.internal.KClassImpl

object KClassRefs {
    val stringKClass = ComputedValueCache.createCache(CacheKey.STRING)
    val intKClass = ComputedValueCache.createCache(CacheKey.INT)
    val unitKClass = ComputedValueCache.createCache(CacheKey.UNIT)
    private val anyKClass = ComputedValueCache.createCache(CacheKey.ANY)
    val warmupKClass = ComputedValueCache.createCache(CacheKey.WARMUP)

    /** Returns the cached [KClassImpl] for [jClass]. */
    fun <T : Any> getOrCreateKotlinClass(jClass: Class<T>): KClassImpl<T> {
        // Always reads the stringKClass cache, whatever jClass is, and casts the result to
        // KClassImpl<T> without a check.
        return stringKClass.get(jClass) as KClassImpl<T>
    }
}
