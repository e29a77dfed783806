/*
 * Holds a provider registry and a fragment operation together, assigned once in the initializer
 * and exposed read-only.
 */
package unnamed

class FragmentParts(
    partsProvider: ProviderRegistry,
    fragmentPartManager: FragmentOperation
) {
    val partsProvider: ProviderRegistry
    val fragmentPartManager: FragmentOperation

    init {
        this.partsProvider = partsProvider
        this.fragmentPartManager = fragmentPartManager
    }

}
