/*
 * Keeps a dialog's window animation across pause and recreation: onPause sets it to -1, onResume
 * puts back the value restored from saved state, and onSaveInstanceState stores the window's
 * current animation under windowAnimation. onViewCreated installs a DialogShowListener, and the
 * back-press and reset callbacks are empty and final.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.StyleRes

abstract class WindowAnimationDialogFragment : BaseDialogFragment(), LifecycleCallbacks {

    @StyleRes
    @JvmField
    var savedWindowAnimation: Int? = null

    @JvmField
    val dialogMode = 3

    companion object {
        @StyleRes
        @JvmField
        val defaultAnimation = 0
    }

    final override fun onPause() {
        super.onPause()
        dialog?.window?.setWindowAnimations(-1)
    }

    final override fun onResume() {
        super.onResume()
        // Without a restored value, the -1 set in onPause stays in place.
        if (savedWindowAnimation != null) {
            dialog?.window?.let {
                savedWindowAnimation?.let { animation ->
                    it.setWindowAnimations(animation)
                }
            }
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        dialog?.window?.attributes?.windowAnimations?.let {
            outState.putInt("windowAnimation", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setOnShowListener(DialogShowListener(view, this))
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The value is null when there is no saved bundle; if the bundle lacks the key, getInt
        // yields 0, which onResume then applies.
        savedWindowAnimation = savedInstanceState?.getInt("windowAnimation")
    }

    final override fun onBackPressedHandled() = Unit

    final override fun onDialogReset() = Unit
}
