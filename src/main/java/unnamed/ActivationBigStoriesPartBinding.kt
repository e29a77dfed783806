package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The activation screen's big stories row (layout activation_big_stories_part, made by
 * ActivationBigStoriesPartBindingInflater): its root and the covers' list.
 */
class ActivationBigStoriesPartBinding(
    private val rootView: FrameLayout,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivationBigStoriesPartBinding =
            ActivationBigStoriesPartBindingInflater(inflater, parent, attachToParent)
    }
}

/** The big stories row's binding, under the name its fragment (BigStoriesFragment) takes it by. */
typealias FragmentBigStoriesBinding = ActivationBigStoriesPartBinding

/** Which activation part BigStoriesFragment is: the big stories row. */
enum class BigStoriesLoadState { BIG_STORIES }
