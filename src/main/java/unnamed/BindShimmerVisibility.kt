/*
 * Once awaitLoaded returns inside the view lifecycle's coroutine scope, it hands reviewStatus to
 * the controller and runs the loading toggle.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// включаем и сразу выключаем скелетную загрузку
fun ShimmerHost.bindShimmerVisibility() {
    viewLifecycleOwner.lifecycleScope.launch {
        awaitLoaded(this@bindShimmerVisibility)
        controller.holder = reviewStatus
        controller.setLoadingVisible(true)
        controller.setLoadingVisible(false)
    }
}
