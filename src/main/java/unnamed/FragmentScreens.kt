package unnamed

/**
 * Screens made on first use and kept under their fragment class's canonical name (the screens
 * provider's entries, where the navigator finds the current screen's key).
 */
object FragmentScreens {

    /** Whether [cache] holds the screen of [clazz]. */
    fun isCached(clazz: Class<*>, cache: Map<String, FragmentKey>): Boolean = containsClassName(clazz, cache)

    /** The screen of [clazz] in [cache]; throws when it holds none. */
    fun cached(clazz: Class<*>, cache: Map<String, FragmentKey>): FragmentKey = getByClassName(clazz, cache)

    /** The message of a missing fragment provider: [prefix] then the class. */
    fun errorMessage(prefix: String, clazz: Class<*>): String = prefix + clazz

    /** Names [fragment]'s screen [name] and gives the key it is cached under ([clazz]'s canonical name). */
    fun createScreen(fragment: ScreenFragment, name: String, clazz: Class<*>): String {
        fragment.screenName = name
        return clazz.canonicalName!!
    }

    /** Caches [fragment]'s screen in [cache] under [key], replacing one cached there before. */
    fun cache(fragment: ScreenFragment, animate: Boolean, containerId: Int, cache: MutableMap<String, FragmentKey>, key: String) {
        cache[key] = FragmentKey(fragment, animate, containerId)
    }
}
