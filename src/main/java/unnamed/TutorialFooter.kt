package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The robot footer part's job (TutorialFragment): collects [flow] while [owner] is at least
 * [state] and shows each list of footer items it gives in [fragment]'s three items.
 */
@Suppress("FunctionName")
internal fun CollectStateBlock(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<List<RobotFooterItem>>,
    fragment: TutorialFragment,
): suspend CoroutineScope.() -> Unit = {
    owner.repeatOnLifecycle(state) {
        flow.collect { fragment.showFooterItems(it) }
    }
}

/**
 * Shows [items] in the footer's item slots in order: each slot a text with the item's icon before
 * it (an item without a text id shows only its icon; its extra texts follow on new lines).
 */
internal fun TutorialFragment.showFooterItems(items: List<RobotFooterItem>) {
    val footer = binding as? RobotFooterBinding ?: return
    val slots = listOf(footer.firstItem, footer.secondaryStrategy, footer.thirdItem)
    slots.forEachIndexed { index, slot ->
        val item = items.getOrNull(index) ?: return@forEachIndexed
        val container = slot.root as? ViewGroup ?: return@forEachIndexed
        val text = (container.getChildAt(0) as? TextView) ?: TextView(container.context).also {
            it.gravity = Gravity.CENTER_VERTICAL
            container.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val description = if (item.descriptionRes != 0) container.context.getString(item.descriptionRes) else ""
        text.text = (listOf(description) + item.additionalTexts).filter { it.isNotEmpty() }.joinToString("\n")
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
    }
}
