package unnamed

import kotlinx.coroutines.CoroutineScope as iYYyD44vxD9RTQu54ZjXhpjG6i

/**
 * Shows the dialog at most once: a visible instance found under the class-name tag suppresses a
 * second one.
 */
suspend fun PlatformChartContainerFragment.showDialog(params: BetResultBottomSheetParams, coroutineScope: iYYyD44vxD9RTQu54ZjXhpjG6i) {
    val tag = BetResultDialog::class.simpleName
    val currentFragment =
        requireActivity().supportFragmentManager.findFragmentByTag(tag)

    // A dialog that exists but is hidden does not block a new one.
    if (currentFragment == null || !currentFragment.isVisible) {
        BetResultDialog(params).show(
            requireActivity().supportFragmentManager,
            tag
        )
    }
}
