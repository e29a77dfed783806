package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Views of one indicator row of the selection sheet (layout item_indicator). */
class IndicatorItemBinding(
    val rootView: ConstraintLayout,
    val icon: ImageView,
    val title: TextView,
    val editButton: ImageView,
    val detailsButton: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The indicator row's provider, as BindingFactory makes it: keeps the row's views ([container]) while they live. */
class IndicatorItemBindingProvider : BindingProvider {
    var container: IndicatorItemBinding? = null
        private set

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.item_indicator, container, false)
        this.container = IndicatorItemBinding(
            view as ConstraintLayout,
            view.findViewById<ImageView>(R.id.indicator_item_icon)!!,
            view.findViewById<TextView>(R.id.indicator_item_title)!!,
            view.findViewById<ImageView>(R.id.indicator_item_edit)!!,
            view.findViewById<ImageView>(R.id.indicator_item_details)!!,
        )
        return view
    }

    override fun onDestroyView() {
        container = null
    }

    /** Creates the row's view for the list [parent] (the list attaches it). */
    fun attach(parent: ViewGroup): View = bindToParent(this, parent)
}
