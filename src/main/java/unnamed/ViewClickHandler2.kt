/*
 * Click listener that chooses its action by clickAction: 0 notifies the owner's callbackDelegate,
 * and any other value passes the clicked view to handleViewClick.
 */
package unnamed

import android.view.View

class ViewClickHandler2(
    @JvmField val owner: RobotRecyclerBottomSheetFragment,
    @JvmField val clickAction: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> {
                RobotRecyclerBottomSheetFragment.DEFAULT_ORIENTATION
                owner.callbackDelegate!!.notifyCallbacks()
            }
            else -> {
                RobotRecyclerBottomSheetFragment.DEFAULT_ORIENTATION
                // v!! throws if the click arrives with a null view.
                owner.handleViewClick(v!!)
            }
        }
    }
}
