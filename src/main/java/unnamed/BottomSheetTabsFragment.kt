/*
 * An abstract bottom-sheet dialog fragment that shows a subtitle, a close button and a row of tabs
 * above a pager. Subclasses supply the tab list and the pager adapter. onViewCreated builds one
 * tab per item, then attaches the adapter. Dismissal passes through a final onDismiss that always
 * runs the onDismissed hook.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.adapter.BfFwtwZHT3luCnJBF85iVAqvAtoin

abstract class BottomSheetTabsFragment<A : BfFwtwZHT3luCnJBF85iVAqvAtoin, VM : CallbackDelegatingBase> :
    SimpleBindingBottomSheetDialogFragment<VM, BottomSheetTabsBinding>() {

    open val subtitle: String = ""

    abstract fun createAdapter(): TabFragmentStateAdapter<A>

    abstract fun getTabs(): ArrayList<TabItem>

    val mode: TabsMode = TabsMode.FIXED

    final override fun getScreenSource(): Function3<DialogFragment, BaseIdHint, Int, Unit> = mode

    /**
     * Final, so the superclass dismissal always runs before the subclass hook, which cannot be
     * skipped.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }

    open fun onDismissed() { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnClose.setOnClickListener { dismiss() }
            subtitleTv.text = subtitle
            for (item in getTabs()) {
                val tab = bottomSheetWithTabsTabContainer.newTab()
                // label the tab and refresh its view
                if (TextUtils.isEmpty(tab.contentDesc) && !TextUtils.isEmpty(item.label)) {
                    tab.view.contentDescription = item.label
                }
                tab.text = item.label
                tab.view?.update()
                // Only the first tab is added as selected, because the container is empty only
                // then; later tabs are added unselected at item.position.
                val isEmpty = bottomSheetWithTabsTabContainer.tabs.isEmpty()
                bottomSheetWithTabsTabContainer.addTab(tab, item.position, isEmpty)
            }
            pager.adapter = createAdapter()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
