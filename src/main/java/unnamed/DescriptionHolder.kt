package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/** A binding of an included layout that is only used through its root view. */
class DescriptionHolder(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** Binds an already inflated view. */
        @JvmStatic fun bind(view: View): DescriptionHolder = DescriptionHolder(view)
    }
}
