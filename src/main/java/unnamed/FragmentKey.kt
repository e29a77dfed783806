package unnamed

class FragmentKey(
    val fragment: ScreenFragment,
    val animate: Boolean,
    val containerId: Int
) : NamedAction(
    fragment.javaClass.canonicalName!!,
    { fragment }
) {
    // Copies the fragment's backgroundColor, despite the name.
    val fragmentId = fragment.backgroundColor

    // Requires a non-anonymous fragment class, since canonicalName must be non-null.
    override fun toString(): String {
        return fragment.javaClass.canonicalName!!
    }
}

/** A screen shown in the activity's container (the account router's name for [FragmentKey]). */
typealias FragmentScreen = FragmentKey

/**
 * A screen under the name the network banner's update reads the screen shown by (its fragment), and
 * the fragment map's putEntry builds one by (fragment, animate, container id).
 */
typealias ChatEvent = FragmentKey
