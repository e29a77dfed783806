package unnamed

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.api.core.backend.repositories.support.models.common.CommonPopularQuestionItem
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** A tap on a popular question's card (QuestionsAdapter's listener; it names it SelectionListener). */
fun interface PopularQuestionClickListener {
    fun onItemClick(commonItem: CommonPopularQuestionItem)
}

/** Layout popular_question_item: one popular question's card (the card is the root), its icon and text. */
class PopularQuestionItemBinding(
    @JvmField val cardView: MaterialCardView,
    @JvmField val popularQuestionIcon: ImageView,
    @JvmField val questionText: TextView,
) : ViewBinding {
    override fun getRoot(): View = cardView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PopularQuestionItemBinding {
            val root = inflater.inflate(R.layout.popular_question_item, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): PopularQuestionItemBinding {
            var id = R.id.popular_question_icon
            val icon = ViewBindings.findChildViewById<ImageView>(root, id)
            if (icon != null) {
                id = R.id.popular_question_item_text
                val text = ViewBindings.findChildViewById<TextView>(root, id)
                if (text != null) {
                    return PopularQuestionItemBinding(root as MaterialCardView, icon, text)
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}

/** A popular question's row: its binding, and its adapter's click listener. */
class PopularQuestionViewHolder(
    adapter: QuestionsAdapter,
    @JvmField val binding: PopularQuestionItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    @JvmField
    val onItemClick: PopularQuestionClickListener = adapter.onItemClick
}

/**
 * A [ViewModelScreenFragment] part under the names the support screen's popular questions part gives its
 * steps by: its content's setup once the view is ready ([setupContent]), the typed view model and
 * a typed block over its binding ([binding]); its binding inflater is ViewModelScreenFragment's
 * getBindingInflater (the part's val bindingInflater, the getter: a property cannot override it).
 */
abstract class ContentPartFragment<VM : ViewModel> : ViewModelScreenFragment() {

    /** Sets up the part's views and starts its collections, once the view is ready. */
    open fun setupContent() {}

    @Suppress("UNCHECKED_CAST")
    override val viewModel: VM?
        get() = super.viewModel as VM?

    override fun onViewReady() {
        super.onViewReady()
        setupContent()
    }

    /** Runs [block] on the part's binding as a [B]. */
    inline fun <reified B : ViewBinding> binding(block: B.() -> Unit) {
        (binding as B).block()
    }
}

/** The popular questions part's recycler (the binding's recyclerView). */
val PopularQuestionsPartBinding.popularQuestionsRecycler: RecyclerView
    get() = recyclerView

/** The popular questions part's loading shimmer (the binding's shimmerLayout). */
val PopularQuestionsPartBinding.questionListShimmer: ShimmerFrameLayout
    get() = shimmerLayout

/**
 * Spaces a list's items along [orientation] (RecyclerView's HORIZONTAL or VERTICAL): a gap before
 * each item after [startIndex], none before the first ones.
 */
class QuestionsItemDecoration(
    private val orientation: Int,
    private val startIndex: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position <= startIndex) return
        val gap = (SPACE_DP * view.resources.displayMetrics.density).toInt()
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = gap
        } else {
            outRect.top = gap
        }
    }

    private companion object {
        const val SPACE_DP = 8
    }
}

/** Shows [list] (the popular questions part's full list). */
fun QuestionsAdapter.submitData(list: List<CommonPopularQuestionItem>) = submitList(list)

/** One question arrived ([SupportViewModel.titleLoader]): its row is redrawn if it is shown. */
fun QuestionsAdapter.onTitleLoaded(item: CommonPopularQuestionItem) {
    val position = currentList.indexOf(item)
    if (position >= 0) {
        notifyItemChanged(position)
    }
}

/** The knowledge base's popular questions (the support feed's titles and links), empty until loaded. */
val SupportViewModel.knowledgeBaseTitles: Flow<List<CommonPopularQuestionItem>>
    get() = title.map { it.filterIsInstance<CommonPopularQuestionItem>() }

/** Each popular question as its list arrives. */
@OptIn(ExperimentalCoroutinesApi::class)
val SupportViewModel.titleLoader: Flow<CommonPopularQuestionItem>
    get() = knowledgeBaseTitles.flatMapConcat { it.asFlow() }

/**
 * Collects this flow into [body] while [owner] is at least [minState] (again from the start each
 * time it gets there); ends with the owner's lifecycle scope.
 */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, minState: Lifecycle.State, body: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(minState) {
            collect { body(it) }
        }
    }
