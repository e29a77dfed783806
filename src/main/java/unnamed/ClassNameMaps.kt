package unnamed

/*
 * The screen registries' caches (FragmentProviderRegistry, PartsFragmentRegistry,
 * FragmentLoadLambda): screens kept in a map under their fragment class's canonical name.
 */

/** Whether [classMap] holds an entry under [clazz]'s canonical name (throws for a class without one). */
fun <V> containsClassName(clazz: Class<*>, classMap: Map<String, V>): Boolean =
    classMap.containsKey(clazz.canonicalName!!)

/** The entry under [clazz]'s canonical name; throws when the class has none or the map holds none. */
fun <V> getByClassName(clazz: Class<*>, classMap: Map<String, V>): V =
    classMap[clazz.canonicalName!!]!!
