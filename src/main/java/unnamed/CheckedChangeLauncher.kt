/*
 * Forwards each checked-state change of a compound button to the request's onCheckedChange, run as
 * a coroutine in the owner's screen scope.
 */
package unnamed

import android.widget.CompoundButton
import kotlinx.coroutines.launch

internal class CheckedChangeLauncher(
    private val owner: ScreenOwner,
    private val params: IndicatorRequest,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        owner.screenScope.launch {
            params.onCheckedChange(isChecked)
        }
    }
}
