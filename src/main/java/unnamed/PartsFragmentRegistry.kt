/*
 * Builds one instance of each of a fixed list of part fragments when the registry is constructed
 * and stores them in the inherited handlers map under their canonical class names. It then exposes
 * those instances through fixed fields, four group lists and getter overrides. Kotlin runs the
 * init block before the property initializers below because it is declared first, and this order
 * matters because every field reads handlers. dispatch later removes a whole group's entries from
 * handlers by class name.
 */
package unnamed

import javax.inject.Provider

class PartsFragmentRegistry(fragmentsMap: Map<Class<out PartsFragment>, @JvmSuppressWildcards Provider<out PartsFragment>>
) : ProviderRegistry(fragmentsMap) {
    init {
        // Register every part fragment by canonical class name, creating the missing ones from their providers
        for (clazz in listOf(ActivationStepsFragment::class.java,
                BigStoriesFragment::class.java,
                StoryViewFragment::class.java,
                StateFragment::class.java,
                AccountSelectionFragment::class.java,
                UnavailableTradingFragment::class.java,
                TutorialFragment::class.java,
                PartsFragmentEight::class.java,
                ShimmerInvestmentFragment::class.java,
                IndicatorChartFragment::class.java,
                PartsFragmentEleven::class.java,
                VpnInstructionFragment::class.java,
                AmountInputFragment::class.java,
                ProfitLimitFragment::class.java,
                AssetLoadingFragment::class.java,
                PartsFragmentSixteen::class.java,
                ChatFragment::class.java,
                PartsFragmentEighteen::class.java,
                PageStore::class.java,
                PartsFragmentTwenty::class.java,
                PopularQuestionsFragment::class.java,
                ContextHolder::class.java,
                StrategyFragment::class.java,
                ActivationStepFragment::class.java,
                AccountBalancePartFragment::class.java,
                InAppReviewSettingsFragment::class.java,
                LogoutFragment::class.java)) {
            // A class already present in handlers keeps its existing instance, and its provider is
            // never called.
            if (!containsClassName(clazz, handlers)) {
                // A class with no provider, or a provider that returns null, ends in the
                // IllegalStateException below, so construction fails as a whole.
                val provider = providers[clazz] as Provider<*>?
                val fragment = provider?.get()
                        ?:  throw IllegalStateException("No such fragment $clazz")
                // canonicalName is null for local and anonymous classes, so the !! would throw for
                // those. A provider result that is not a PartsFragment throws ClassCastException.
                handlers[clazz.canonicalName!!] = fragment as PartsFragment
            }
        }
    }

    /**
     * Each field is read once here and kept, and removing its entry from handlers later does not
     * clear it.
     */
    val activationFragment1: PartsFragment = getByClassName(ActivationStepsFragment::class.java, handlers)
    val activationFragment2: PartsFragment = getByClassName(BigStoriesFragment::class.java, handlers)
    val activationFragment3: PartsFragment = getByClassName(StoryViewFragment::class.java, handlers)
    val activationFragment4: PartsFragment = getByClassName(StateFragment::class.java, handlers)
    val robotFragment1: PartsFragment = getByClassName(AccountSelectionFragment::class.java, handlers)
    val robotFragment2: PartsFragment = getByClassName(UnavailableTradingFragment::class.java, handlers)
    val robotFragment3: PartsFragment = getByClassName(TutorialFragment::class.java, handlers)
    val robotFragment4: PartsFragment = getByClassName(PartsFragmentEight::class.java, handlers)
    val robotFragment5: PartsFragment = getByClassName(ShimmerInvestmentFragment::class.java, handlers)
    val robotFragment6: PartsFragment = getByClassName(IndicatorChartFragment::class.java, handlers)
    val robotFragment7: PartsFragment = getByClassName(PartsFragmentEleven::class.java, handlers)
    val robotFragment8: PartsFragment = getByClassName(VpnInstructionFragment::class.java, handlers)
    val robotFragment9: PartsFragment = getByClassName(AmountInputFragment::class.java, handlers)
    val robotFragment10: PartsFragment = getByClassName(ProfitLimitFragment::class.java, handlers)
    val robotFragment11: PartsFragment = getByClassName(AssetLoadingFragment::class.java, handlers)
    val robotFragment12: PartsFragment = getByClassName(PartsFragmentSixteen::class.java, handlers)
    val robotFragment13: PartsFragment = getByClassName(ChatFragment::class.java, handlers)
    /**
     * PartsFragmentEighteen belongs to none of the group lists below, so dispatch never removes
     * it.
     */
    val unlistedFragment: PartsFragment = getByClassName(PartsFragmentEighteen::class.java, handlers)
    val supportFragment1: PartsFragment = getByClassName(PageStore::class.java, handlers)
    val supportFragment2: PartsFragment = getByClassName(PartsFragmentTwenty::class.java, handlers)
    val supportFragment3: PartsFragment = getByClassName(PopularQuestionsFragment::class.java, handlers)
    val supportFragment4: PartsFragment = getByClassName(ContextHolder::class.java, handlers)
    val supportFragment5: PartsFragment = getByClassName(StrategyFragment::class.java, handlers)
    val accountFragment1: PartsFragment = getByClassName(ActivationStepFragment::class.java, handlers)
    val accountFragment2: PartsFragment = getByClassName(AccountBalancePartFragment::class.java, handlers)
    val accountFragment3: PartsFragment = getByClassName(InAppReviewSettingsFragment::class.java, handlers)
    val accountFragment4: PartsFragment = getByClassName(LogoutFragment::class.java, handlers)

    /**
     * The groups hold 4 activation, 13 robot, 5 support and 4 account fragments, and together with
     * the one unlisted fragment they cover all 27 classes registered in the init block.
     */
    val activationFragments = listOf<PartsFragment>(activationFragment1, activationFragment2, activationFragment3, activationFragment4)
    val robotFragments = listOf<PartsFragment>(robotFragment1, robotFragment2,
            robotFragment3, robotFragment4, robotFragment5, robotFragment6, robotFragment7, robotFragment8,
            robotFragment9, robotFragment10, robotFragment11, robotFragment12, robotFragment13)
    val supportFragments = listOf<PartsFragment>(supportFragment1, supportFragment2, supportFragment3,
            supportFragment4, supportFragment5)
    val accountFragments = listOf<PartsFragment>(accountFragment1,
            accountFragment2, accountFragment3, accountFragment4)


    /**
     * These overrides return the stored robot fields and the unlisted one, so they still return
     * the same instances after dispatch(PartsType.ROBOT) has removed those entries from handlers.
     */
    override fun accountSelectionFragment() = robotFragment1
    override fun realAccountActivationFragment() = robotFragment2
    override fun footerFragment() = robotFragment3
    override fun startButtonFragment() = robotFragment4
    override fun investmentFragment() = robotFragment5
    override fun activeRobotInvestmentFragment() = robotFragment6
    override fun activeRobotConnectingFragment() = robotFragment7
    override fun activeRobotParametersFragment() = robotFragment8
    override fun optionsFragment() = robotFragment9
    override fun riskManagementFragment() = robotFragment10
    override fun assetsFragment() = robotFragment11
    override fun strategiesFragment() = robotFragment12
    override fun indicatorFragment() = robotFragment13
    override fun bannerFragment() = unlistedFragment

    // Removes the fragments of the given part from the registry
    override fun dispatch(partsType: PartsType) {
        // Because this when is used as an expression with no else branch, it must name every
        // PartsType constant, so a new constant needs a branch here before the code compiles.
        val fragments: List<PartsFragment> = when (partsType) {
            PartsType.ACTIVATION -> activationFragments
            PartsType.ROBOT -> robotFragments
            PartsType.ACCOUNT -> accountFragments
            PartsType.SUPPORT -> supportFragments
        }

        for (fragment in fragments) {
            // The key comes from the runtime class of the stored instance. For example,
            // dispatch(PartsType.SUPPORT) removes the five keys from PageStore through
            // StrategyFragment and leaves the other 22 registered here in place.
            handlers.remove(fragment.javaClass.canonicalName!!)
        }
    }
}
