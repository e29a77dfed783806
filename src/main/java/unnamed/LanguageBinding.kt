package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.api.resources.CenteredToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

/**
 * Views of the language screen (layout fragment_change_language_repeat), in the order
 * ChangeLanguageViewCreator passes them: the app bar, the languages' list, the toolbar and the save
 * button; [layoutType] is the layout the views came from (0: this screen).
 */
class LanguageBinding(
    val rootView: ConstraintLayout,
    val fragmentChangeLanguageAppBarLayout: AppBarLayout,
    val fragmentChangeLanguageRecycler: RecyclerView,
    val fragmentChangeLanguageToolbar: CenteredToolbar,
    val fragmentChangeSaveBtn: MaterialButton,
    val layoutType: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
