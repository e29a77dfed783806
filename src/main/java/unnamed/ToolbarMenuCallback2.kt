/*
 * Serves several roles through one untyped target, and each method casts target to the type it
 * needs. dispatchCloseMenu expects a Handler, the menu open and close callbacks expect a
 * ToolbarHolder, and the inset handler expects a BottomSheetBehavior. So the constructor used
 * decides which methods can run; any other target type makes the cast throw ClassCastException.
 * isDispatching is a reentrancy guard in the first two roles and an option flag in the inset
 * handler.
 */
package unnamed

import com.bumptech.glide.load.engine.Resource
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ToolbarMenuCallback2 : MenuPresenterCallback, ApplyInsetsListener {
    @JvmField
    val target: Any?

    @JvmField
    var isDispatching: Boolean = false

    constructor(target: Any?) {
        this.target = target
    }

    constructor(isDispatching: Boolean, target: Any?) {
        this.target = target
        this.isDispatching = isDispatching
    }

    /**
     * Defaults to a Handler on the main looper whose messages are handled by
     * MenuHandlerCallback(0).
     */
    constructor() : this(Handler(Looper.getMainLooper(), MenuHandlerCallback(0)))

    constructor(descriptors: List<*>, isDispatching: Boolean) {
        this.target = descriptors
        this.isDispatching = isDispatching
    }

    constructor(isDispatching: Boolean, target: String?) {
        this.isDispatching = isDispatching
        this.target = target
    }

    // Recycles the item at once, or hands it to the handler when already dispatching or deferred.
    @Synchronized
    fun dispatchCloseMenu(item: Resource<*>, deferred: Boolean) {
        if (isDispatching || deferred) {
            (target as Handler).obtainMessage(1, item).sendToTarget()
        } else {
            // Because the flag stays true during recycle, a release made from inside recycle is
            // queued as message 1 instead of recycled in a nested call. @Synchronized keeps the
            // flag consistent across threads.
            isDispatching = true
            item.recycle()
            isDispatching = false
        }
    }

    override fun onOpenMenu(menu: MenuBuilder): Boolean {
        val toolbarHolder = target as ToolbarHolder
        toolbarHolder.callback.onMenuOpened(108, menu)
        return true
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusClosing: Boolean) {
        // A nested call made while this close is in progress returns at once, so the panel-closed
        // callback fires only once per outer close.
        if (this.isDispatching) return

        this.isDispatching = true
        val holder = this.target as ToolbarHolder
        val menuView: ActionMenuView? = holder.toolbarWrapper.toolbar.menuView
        if (menuView != null) {
            val presenter = menuView.amwkHMuGdp
            presenter?.i7DR2rPKAdxv2WrUndDMUXXXlo()
            val overflowPopup = presenter?.hgZHleN7aW67
            // The overflow popup is dismissed only while it is showing.
            if (overflowPopup != null && overflowPopup.isShowing) {
                overflowPopup.popup.dismiss()
            }
        }

        holder.callback.onPanelClosed(108, menu)
        this.isDispatching = false
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: InsetsCompat,
        initialPadding: PaddingInsets,
    ): InsetsCompat {
        val systemBarInsets = insets.getInsets(7)
        val gestureInsets = insets.getInsets(32)
        val bottomSheetBehavior = target as BottomSheetBehavior<*>
        // Records the top system-bar inset on the behavior.
        bottomSheetBehavior.tmBd966AvOr = systemBarInsets.top

        val isRtl = TcMNSgNSb0rm9H6TaSq.bw49AwwG6dzDQ43XkX(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        // Bottom padding becomes the system window bottom inset plus the initial bottom padding,
        // so an inset of 48 with an initial 16 gives 64. The inset is also stored on the behavior.
        if (bottomSheetBehavior.Ln3Qwzqwo8Fegq97sbTsTE) {
            bottomSheetBehavior.amwkHMuGdp = insets.systemWindowInsetBottom
            paddingBottom = bottomSheetBehavior.amwkHMuGdp + initialPadding.bottom
        }
        if (bottomSheetBehavior.T3IfxyA2JTCLRL7qDj7c) {
            // The base is the initial padding on the start side, which is the right side in RTL,
            // plus the left system-bar inset. In LTR an initial left of 8 with an inset of 0 gives
            // 8.
            val startPadding = if (isRtl) initialPadding.right else initialPadding.left
            paddingLeft = startPadding + systemBarInsets.left
        }
        if (bottomSheetBehavior.IT7uPNsbvjB12X) {
            val endPadding = if (isRtl) initialPadding.left else initialPadding.right
            paddingRight = endPadding + systemBarInsets.right
        }
        // Margins are written only when they differ, and layoutParams is reassigned only if one
        // changed. This avoids asking for a new layout when nothing moved.
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var marginChanged = false
        if (bottomSheetBehavior.bw49AwwG6dzDQ43XkX && marginLayoutParams.leftMargin != systemBarInsets.left) {
            marginLayoutParams.leftMargin = systemBarInsets.left
            marginChanged = true
        }
        if (bottomSheetBehavior.sQmmlMoYaY65oJQ4zcLTCu && marginLayoutParams.rightMargin != systemBarInsets.right) {
            marginLayoutParams.rightMargin = systemBarInsets.right
            marginChanged = true
        }
        if (bottomSheetBehavior.pJpzcw1fimz1h63ACitxOBDfnp1d && marginLayoutParams.topMargin != systemBarInsets.top) {
            marginLayoutParams.topMargin = systemBarInsets.top
            marginChanged = true
        }
        if (marginChanged) {
            view.layoutParams = marginLayoutParams
        }
        // Top padding is kept as it is, and only the sides chosen above change.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        // Here isDispatching is a flag set by the constructor; when it is true, the bottom gesture
        // inset is stored on the behavior.
        if (isDispatching) {
            bottomSheetBehavior.gKremRyzRwfxajsbuZtsuP = gestureInsets.bottom
        }
        // The behavior updates itself only when a stored bottom or gesture inset may have changed.
        if (bottomSheetBehavior.Ln3Qwzqwo8Fegq97sbTsTE || isDispatching) {
            bottomSheetBehavior.kNGM4BF8Db3Mk4BzwzDoHHgwaGRo()
        }
        // The insets are returned as received, not consumed.
        return insets
    }
}
