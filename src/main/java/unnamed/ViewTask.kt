/*
 * Defers one of four actions to a later run(), with kind choosing the action, value supplying its
 * integer argument and object cast to the type that action needs.
 */
package unnamed

import android.view.View

import com.google.android.material.sidesheet.SideSheetBehavior

class ViewTask(
    val value: Int,
    val kind: Int,
    val `object`: Any?
) : Runnable {
	override fun run() {
		var index = value
		// kind 0: callback, 1: visibility, 2: scroll to the previous item, otherwise: settle the side sheet
		when (kind) {
			0 -> (`object` as Callback).onResult(index)
			1 -> (`object` as View).visibility = index
			2 -> {
				val fragment = `object` as ItemListFragment
				// Scrolls to one position before value, so value 5 scrolls to item 4.
				fragment.binding().recyclerView.smoothScrollToPosition(index - 1)
			}
			else -> {
				val behavior = `object` as SideSheetBehavior<*>
				val v = behavior.viewRef.get()
				// If the sheet's view is gone, settling is skipped.
				if (v != null) {
					behavior.startSettling(v, index, false)
				}
			}
		}
	}
}
