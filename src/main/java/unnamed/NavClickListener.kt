/*
 * Routes a click to navigation through the owning fragment's configProvider, read at click time;
 * the click throws if that provider is null or is not a NavTarget.
 */
package unnamed

import android.view.View

class NavClickListener(
    val owner: AccountBalancePartFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 opens the primary screen, any other value opens the settings
        when (action) {
            0 -> {
                with(owner.configProvider!! as NavTarget) {
                    openPrimary()
                }
            }


            else -> {
                with(owner.configProvider!! as NavTarget) {
                    openSettings()
                }
            }
        }
    }
}
