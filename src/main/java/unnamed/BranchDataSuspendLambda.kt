package unnamed

import android.content.Intent

internal suspend fun Intent.handleBranchData(deeplinkHandler: DeeplinkHandler) {
    val branchData = extras?.getString("branch_data") ?: run {
        // No branch data: the extras are only turned into a string, then nothing is handled
        extras.toString()
        return
    }
    // Reached only when extras hold a non-null branch_data string.
    deeplinkHandler.handleDeeplink(branchData)
}
