/*
 * Turns FragmentVpnInstructionBinding::inflate into a singleton function object by delegating to
 * it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

object VpnInstructionBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentVpnInstructionBinding by FragmentVpnInstructionBinding::inflate
