/*
 * Shows instruction steps as list rows, each with a title and a description taken from string
 * resources. Rows get their binding from the factory and are attached to the parent before being
 * wrapped in a holder; list updates are diffed by title for identity and by full equality for
 * content.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil

class InstructionAdapter(
    val bindingFactory: BindingFactory
) : BaseListAdapter<InstructionItem, InstructionRowHolder>(
    diffCallback
) {
    override fun onBindViewHolder(holder: InstructionRowHolder, position: Int) {
        val item = getItem(position)

        val titleTextView = holder.binding.title

        titleTextView.setText(titleTextView.context.getString(item.title))
        // Format arguments are only applied when the item provides them
        val descText = if (item.descriptionResStrings == null)
            titleTextView.context.getString(item.description)
        else
            titleTextView.context.getString(item.description, *item.descriptionResStrings.map { titleTextView.context.getString(it) }.toTypedArray())
        val checkedDescText = descText!!
        // The !! throws if the binding has no description holder.
        val descView = holder.binding.descriptionHolder!!.description
        descView.setText(checkedDescText)
    }
    private companion object {
        // The steps' diff (the R8-merged MultiTypeItemDiffCallback's case 8): the same step by its
        // title, the same content when equal.
        private val diffCallback = object : DiffUtil.ItemCallback<InstructionItem>() {
            override fun areItemsTheSame(oldItem: InstructionItem, newItem: InstructionItem) = oldItem.title == newItem.title
            override fun areContentsTheSame(oldItem: InstructionItem, newItem: InstructionItem) = oldItem == newItem
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionRowHolder {
        val binding = bindingFactory.create(InstructionViewHolder::class)
        bindToParent(binding, parent)
        return InstructionRowHolder(binding = binding)
    }
}
