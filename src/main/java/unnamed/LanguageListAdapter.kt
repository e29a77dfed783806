/*
 * Displays LanguageModel items in a RecyclerView from an AsyncListDiffer's current list, which
 * item count, binding and click handling all read. Each view holder wraps a LanguageItemBinder
 * created by the factory and inflated into the parent.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer

class LanguageListAdapter(
    private val languageFactory: BindingFactory,
    private val resourcesProvider: ResourcesProvider,
    callback: LanguageCallback,
    diffUtilLang: MultiTypeDiffCallback<LanguageModel>,
    private val onItemClickListener: (LanguageModel) -> Unit
) : ConfigListAdapter<LanguageModel>(
    diffUtilLang = diffUtilLang
) {

    /**
     * Diffs are computed with diffUtilLang, and AdapterListUpdateCallback applies the resulting
     * change notifications to this adapter.
     */
    val differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(diffUtilLang).build())

    override fun getItemCount(): Int = differ.currentList.count()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Clicks come from a touch listener on the RecyclerView, not on the view holders, and the
        // reported position indexes differ.currentList.
        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(
                context = recyclerView.context,
                clickListener = { position: Int ->
                    onItemClickListener(differ.currentList[position])
                }
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConfigViewHolder<LanguageModel, LanguageItemBinder>)
            .bindItem(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every holder gets a new LanguageItemBinder, which is inflated
        // into parent before it is wrapped.
        val binding = languageFactory.create(LanguageItemBinder::class)
        binding.inflate(parent)
        return ConfigViewHolder<LanguageModel, LanguageItemBinder>(binding, resourcesProvider)
    }

}
