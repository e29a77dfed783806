/*
 * Turns a part id into a fragment taken from the provider registry, then hands that fragment to
 * the fragment operation for adding. loadPart simply forwards to showPart. The ids are matched
 * against AccountIds, and an id that matches none of them makes the call return without touching
 * the fragment manager.
 */
package unnamed

import androidx.fragment.app.FragmentManager

class PartRouter(
    val partsProvider: ProviderRegistry,
    val fragmentPartManager: FragmentOperation,
) {

    suspend fun showPart(
        partId: Int,
        fragmentManager: FragmentManager,
    ) {
        // when checks its branches in order and takes the first match, so if two AccountIds values
        // were equal, only the earlier provider would be used.
        val fragment: PartFragment = when (partId) {
            AccountIds.accountSelectionPart -> partsProvider.accountSelectionFragment()
            AccountIds.realAccountActivationPart -> partsProvider.realAccountActivationFragment()
            AccountIds.footerPart -> partsProvider.footerFragment()
            AccountIds.startBtn -> partsProvider.startButtonFragment()
            AccountIds.investmentPart -> partsProvider.investmentFragment()
            AccountIds.activeRobotInvestmentPart -> partsProvider.activeRobotInvestmentFragment()
            AccountIds.activeRobotConnectingPart -> partsProvider.activeRobotConnectingFragment()
            AccountIds.activeRobotParametersPart -> partsProvider.activeRobotParametersFragment()
            AccountIds.optionsPart -> partsProvider.optionsFragment()
            AccountIds.riskManagementPart -> partsProvider.riskManagementFragment()
            AccountIds.assetsPart -> partsProvider.assetsFragment()
            AccountIds.strategiesPart -> partsProvider.strategiesFragment()
            AccountIds.indicatorPart -> partsProvider.indicatorFragment()
            AccountIds.bannerPart -> partsProvider.bannerFragment()
            else -> return
        }
        // The provider builds the fragment before this call runs, even when one is already
        // present, and partId is passed along with it.
        fragmentPartManager.addFragmentIfAbsent(fragment, partId, fragmentManager)
    }

    /** Puts the part [partId] names into its placeholder, under the name the robot screen calls it by. */
    suspend fun loadPart(partId: Int, fragmentManager: FragmentManager) = showPart(partId, fragmentManager)
}
