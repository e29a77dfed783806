package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.api.core.backend.repositories.support.models.common.CommonQuestionCategoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The support screen's issue-categories part (its fourth placeholder; the parts registry keys it
 * by the name the first commit gives it there, ContextHolder): the knowledge base's question
 * categories (SupportViewModel.body, the support feed's categories), one row each, the list shown
 * as it loads. No file of the first commit gives the part's class or its clicks.
 */
class IssueCategoriesFragment(private val viewModelFactory: ViewModelFactory) :
    ContentPartFragment<SupportViewModel>() {

    private val categoriesAdapter = IssueCategoriesAdapter()

    override fun getBindingInflater(): BindingInflater = IssueCategoriesPartBinding

    override fun createViewModel(): Lazy<SupportViewModel> = viewModels { viewModelFactory }

    override fun setupContent() {
        binding<IssueCategoriesPartBinding> {
            issueCategoriesRecycler.layoutManager = LinearLayoutManager(requireContext())
            issueCategoriesRecycler.adapter = categoriesAdapter
        }
        viewModel!!.issueCategories.collectIn(viewLifecycleOwner, Lifecycle.State.CREATED) {
            categoriesAdapter.submit(it)
        }
    }
}

/** The knowledge base's question categories, empty until loaded. */
val SupportViewModel.issueCategories: Flow<List<CommonQuestionCategoryItem>>
    get() = body.map { it.filterIsInstance<CommonQuestionCategoryItem>() }

/** The issue-categories part's views (layout issue_categories_part): its title and list. */
class IssueCategoriesPartBinding(
    private val rootView: View,
    val issueCategoriesPartTitle: TextView,
    val issueCategoriesRecycler: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object : Function3<LayoutInflater, ViewGroup?, Boolean, IssueCategoriesPartBinding> {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): IssueCategoriesPartBinding {
            val root = inflater.inflate(R.layout.issue_categories_part, parent, false)
            if (attach) parent!!.addView(root)
            return IssueCategoriesPartBinding(
                root,
                ViewCompat.requireViewById<TextView>(root, R.id.issue_categories_part_title),
                ViewCompat.requireViewById<RecyclerView>(root, R.id.issue_categories_recycler),
            )
        }
    }
}

/** The categories' rows: each category's name (layout issue_category_item). */
class IssueCategoriesAdapter : RecyclerView.Adapter<IssueCategoriesAdapter.Holder>() {
    private var items: List<CommonQuestionCategoryItem> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = ViewCompat.requireViewById<TextView>(view, R.id.category_item_text)
    }

    fun submit(categories: List<CommonQuestionCategoryItem>) {
        items = categories
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.issue_category_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].name
    }
}
