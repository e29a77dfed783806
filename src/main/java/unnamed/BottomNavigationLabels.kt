package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children

/** The children of a view group, in order (androidx's [children] for the window observers' code). */
object ViewGroups {
    fun children(group: ViewGroup): Sequence<View> = group.children
}

/** Kotlin's sequence operations under the names the decompiled callers use. */
object SequenceOps {
    fun <T, R> map(sequence: Sequence<T>, transform: (T) -> R): Sequence<R> = sequence.map(transform)

    fun <T> filter(sequence: Sequence<T>, predicate: (T) -> Boolean): Sequence<T> = sequence.filter(predicate)

    fun <T> toList(sequence: Sequence<T>): List<T> = sequence.toList()
}

/**
 * The main window's small view lambdas, by [kind]: 17 gives a bottom-bar item's shown label (the
 * item's large label, the one a selected item shows; its first text view when it has none), for
 * [owner]'s menu (MainWindowLambda turns the bar's items and ellipsizes their labels).
 */
class SharedLambda(private val owner: Any?, private val kind: Int) : (View) -> TextView {

    override fun invoke(view: View): TextView = when (kind) {
        17 -> view.findViewById(com.google.android.material.R.id.navigation_bar_item_large_label_view)
            ?: firstTextView(view)
            ?: throw IllegalStateException("The bottom bar item has no label")
        else -> throw IllegalStateException("No view lambda for kind $kind")
    }

    private fun firstTextView(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> view.children.firstNotNullOfOrNull { firstTextView(it) }
        else -> null
    }
}
