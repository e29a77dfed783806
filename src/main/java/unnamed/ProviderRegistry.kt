package unnamed

import androidx.fragment.app.Fragment

/**
 * Providers are kept as given; handlers start empty and keep insertion order.
 */
abstract class ProviderRegistry(val providers: Map<*, *>) {
    init {
        // Allocated and discarded; the result is never stored
        LinkedHashMap<Any, Any>()
    }

    /** The parts made so far, under their class's canonical name. */
    val handlers: LinkedHashMap<String, PartsFragment> = linkedMapOf()

    abstract fun dispatch(partsType: PartsType);
}

/** A part of a screen (the robot, activation, account and support screens add theirs into placeholders: FragmentOperation.addFragmentIfAbsent). */
typealias PartsFragment = Fragment
