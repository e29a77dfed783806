package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** TutorialSuspendLambda case 9's history list. */
class HistoryBinding(
    private val rootView: View,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The history screen case 9 resets: its list adapter and a reload of the history. */
abstract class HistoryFragment : Fragment() {
    /** Null until the list is set up. */
    var historyAdapter: RecyclerView.Adapter<*>? = null

    /** Loads the history again from its first page. */
    abstract fun reloadHistory()
}

/** The selected row's position, published as a flow. */
class SelectedPosition(initial: Int) {
    private val state = MutableStateFlow(initial)
    val flow: StateFlow<Int> = state.asStateFlow()
    val value: Int get() = state.value

    fun update(position: Int) {
        state.value = position
    }
}

/** Each row's horizontal scroll offset, by position. */
class ScrollOffsets {
    /** Offset of row i at index i; reset in place so the row count is kept. */
    val values: MutableList<Int> = ArrayList()

    operator fun get(position: Int): Int = values.getOrElse(position) { 0 }

    operator fun set(position: Int, offset: Int) {
        while (values.size <= position) values.add(0)
        values[position] = offset
    }
}

/** The history list's adapter: the selected row and each row's scroll offset. */
abstract class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val selectedPosition = SelectedPosition(0)
    val scrollOffsets = ScrollOffsets()
}
