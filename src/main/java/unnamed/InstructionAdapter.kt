package unnamed

import android.view.ViewGroup

class InstructionAdapter(
    val bindingFactory: BindingFactory
) : BaseListAdapter<InstructionItem, InstructionViewHolder>(
    diffCallback
) {
    override fun onBindViewHolder(holder: InstructionViewHolder, position: Int) {
        val item = getItem(position)

        val titleTextView = holder.binding.title

        // The title is a string resource id, resolved through the title view's context.
        titleTextView.setText(titleTextView.context.getString(item.title))
        // Format arguments are only applied when the item provides them
        val descText = if (item.descriptionResStrings == null)
            titleTextView.context.getString(item.description)
        else
            titleTextView.context.getString(item.description, *item.descriptionResStrings.toTypedArray())
        // The non-null assertion throws NullPointerException if the resolved description is null.
        val checkedDescText = descText!!
        // Throws NullPointerException when the binding has no description holder.
        val descView = holder.binding.descriptionHolder!!.description
        descView.setText(checkedDescText)
    }
    private companion object {
        private val diffCallback = MultiTypeItemDiffCallback(8)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionViewHolder {
        // The factory result is cast, so a binding of another type fails with ClassCastException.
        val binding = bindingFactory.create(InstructionItemBinding::class) as InstructionItemBinding
        bindToParent(binding, parent)
        return InstructionViewHolder(binding = binding)
    }
}
