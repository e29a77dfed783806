/*
 * Pairs a provider registry with a fragment adder and holds no logic of its own.
 */
package unnamed

class PartsCoordinator(
    val partsProvider: ProviderRegistry,
    val fragmentPartManager: FragmentIfAbsentAdder,
)
