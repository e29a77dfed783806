/*
 * Exposes StopWarningViewBinding.inflate as a function value taking inflater, parent and attach
 * flag.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

object StopWarningViewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> StopWarningViewBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean) = StopWarningViewBinding.inflate(p0, p1, p2)
}
