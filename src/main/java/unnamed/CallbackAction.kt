/*
 * Reacts to each value a flow emits in one of three ways, chosen by callbackType. Type 0 goes back
 * through the activity's back dispatcher and ignores the value. Type 1 smoothly scrolls the pager
 * to the emitted position. Any other type adds the emitted ScreenItem.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CallbackAction(
    val callbackType: Int,
    val fragment: StoriesFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (callbackType) {
            0 -> {
                val activity = fragment.requireActivity()
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val arg = (value as Number).toInt()
                val viewHolder = fragment.binding as PagerHolder
                viewHolder.pager.setCurrentItem(arg, true)
            }
            else -> {
                val item = value as ScreenItem
                val currentFragment = StoriesFragment.currentFragment(fragment)
                // The item is dropped unless there is a current fragment and the pager's adapter
                // is a StoriesAdapter.
                if (currentFragment != null) {
                    val adapter = (fragment.binding as PagerHolder).pager.adapter
                    if (adapter is StoriesAdapter) {
                        currentFragment.addItem(item)
                    }
                }
            }
        }
    }
}
