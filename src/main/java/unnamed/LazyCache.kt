/*
 * Memoizes a serializer-producing function in two levels: first by the Java class of the requested
 * type, then by the list of wrapped type arguments. The serializer method finds or creates the
 * per-class SerializerCache, builds the argument key, and calls compute only when that key has no
 * entry. It stores either the serializer or a failure, wrapped in CoroutineDispatchers3. The mode
 * chosen at construction decides which outer store is created and read.
 */
package unnamed

class LazyCache(
    val compute: ErrorReportFunction,
    val mode: Int,
) {

    // Mode 1 keeps serializers in a per-class map; every other mode uses SerializerMap
    val cache: Any = when (mode) {
        1 -> java.util.concurrent.ConcurrentHashMap<Any, Any>()
        else -> SerializerMap()
    }

    fun serializer(
        serializers: KClassRef,
        typeArgumentsSerializers: ArrayList<TypeArgument>
    ): Any? {
        var argsCache: SerializerCache?
        if (mode == 0) {
            val key = serializers.java
            // Mode 0 reads the class entry from SerializerMap through checkClassRepeated instead
            // of creating one here.
            argsCache = checkClassRepeated(key, cache)
        } else {
            val classCache = cache as java.util.concurrent.ConcurrentHashMap<Class<*>, SerializerCache>
            val classValue = serializers.java
            argsCache = classCache[classValue]
            if (argsCache == null) {
                argsCache = SerializerCache()
                // putIfAbsent makes racing threads agree on one SerializerCache per class, and the
                // losing thread adopts the winner's instance.
                val old = classCache.putIfAbsent(classValue, argsCache)
                if (old != null) {
                    argsCache = old
                }
            }
        }

        // The key holds one KTypeWrapper per argument, in the original order, so the same
        // arguments in another order make a separate entry. No arguments gives an empty key.
        val key = ArrayList<KTypeWrapper>(
            CollectionUtils.collectionSizeOrDefault(
                typeArgumentsSerializers,
                10,
            )
        )
        for (arg in typeArgumentsSerializers) {
            key.add(KTypeWrapper(arg))
        }

        val map = argsCache.serializers as java.util.concurrent.ConcurrentHashMap<Any, Any?>
        var value = map[key]
        if (value == null) {
            // A failing producer is cached as a failure object instead of being rethrown
            val result: Any? = try {
                compute.invoke(serializers, typeArgumentsSerializers) as kotlinx.serialization.KSerializer<*>
            } catch (e: Throwable) {
                ResultSupport.createFailure(e)
            }
            val wrapped = CoroutineDispatchers3(result)
            // Two threads that miss at once may both run compute, but only the first stored
            // wrapper is kept and returned to both.
            val old = map.putIfAbsent(key, wrapped)
            if (old != null) {
                value = old
            } else {
                value = wrapped
            }
        }
        // The result is either the serializer or the failure object, so callers must check for a
        // failure.
        return (value as CoroutineDispatchers3<*>).value
    }

    private fun checkClassRepeated(key: Class<*>, cache: Any): SerializerCache {
        val existing = (cache as SerializerMap).get(key)
        TextUtils2.checkIsNull(existing)
        return existing as SerializerCache
    }
}
