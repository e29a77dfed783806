/*
 * Shows a bet result dialog on the activity's fragment manager, unless one under the same tag is
 * already visible.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun PlatformChartContainerFragment.showDialog(params: BetResultBottomSheetParams, coroutineScope: CoroutineScope) {
    val tag = BetResultDialog::class.simpleName
    val currentFragment =
        requireActivity().supportFragmentManager.findFragmentByTag(tag)

    // A fragment that is found under the tag but not visible still lets a new dialog be shown.
    if (currentFragment == null || !currentFragment.isVisible) {
        BetResultDialog(params).show(
            requireActivity().supportFragmentManager,
            tag
        )
    }
}
