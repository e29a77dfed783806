package unnamed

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

    // The robot screen's parts, in its part ids' order (PartRouter).
    abstract fun accountSelectionFragment(): PartsFragment
    abstract fun realAccountActivationFragment(): PartsFragment
    abstract fun footerFragment(): PartsFragment
    abstract fun startButtonFragment(): PartsFragment
    abstract fun investmentFragment(): PartsFragment
    abstract fun activeRobotInvestmentFragment(): PartsFragment
    abstract fun activeRobotConnectingFragment(): PartsFragment
    abstract fun activeRobotParametersFragment(): PartsFragment
    abstract fun optionsFragment(): PartsFragment
    abstract fun riskManagementFragment(): PartsFragment
    abstract fun assetsFragment(): PartsFragment
    abstract fun strategiesFragment(): PartsFragment
    abstract fun indicatorFragment(): PartsFragment
    abstract fun bannerFragment(): PartsFragment
}

/** A part of a screen (the robot, activation, account and support screens add theirs into placeholders: FragmentOperation.addFragmentIfAbsent). */
typealias PartsFragment = FlowFragment

/** A part, under the name the robot screen's part router gives it. */
typealias PartFragment = PartsFragment
