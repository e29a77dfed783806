package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView

/**
 * A story cover's row (layout activation_stories_recycler_item): the root (ringed until the
 * story is seen), the card, its picture and title.
 */
class ActivationStoriesItemBinding(
    @JvmField val rootView: View,
    @JvmField val cardView: MaterialCardView,
    @JvmField val activationStoriesRecyclerItemImage: ImageView,
    @JvmField val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivationStoriesItemBinding {
            val view = inflater.inflate(R.layout.activation_stories_recycler_item, parent, false)
            if (attachToParent) parent!!.addView(view)
            return bind(view)
        }

        /** Binds the row [view]; a missing child fails naming its id. */
        @JvmStatic
        fun bind(view: View): ActivationStoriesItemBinding {
            fun <T : View> child(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ActivationStoriesItemBinding(
                view,
                child(R.id.activation_stories_recycler_item_container),
                child(R.id.activation_stories_recycler_item_image),
                child(R.id.activation_stories_recycler_item_name),
            )
        }
    }
}

/** A story cover's row holder in the big stories row (ActivationStoriesAdapter). */
class ActivationStoriesViewHolder(@JvmField val binding: ActivationStoriesItemBinding) :
    RecyclerView.ViewHolder(binding.rootView)

/**
 * A list divider: [orientation] 0 horizontal, 1 vertical (the framework's DividerItemDecoration,
 * with the orientation first as its users give it).
 */
class DividerDecoration(orientation: Int, context: android.content.Context) :
    androidx.recyclerview.widget.DividerItemDecoration(context, orientation) {

    /** The divider's drawable; set, it must not be null. */
    var drawable: android.graphics.drawable.Drawable?
        @JvmName("dividerDrawable") get() = getDrawable()
        @JvmName("setDividerDrawable") set(value) = setDrawable(value!!)
}

/** The fragments' drawable lookup under the name the big stories row calls it by. */
object SharedUtils {
    fun loadDrawable(fragment: androidx.fragment.app.Fragment, id: Int): android.graphics.drawable.Drawable? =
        fragment.getDrawableCompat(id)
}
