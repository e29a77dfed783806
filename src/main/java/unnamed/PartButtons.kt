package unnamed

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope

/**
 * Sets up a screen part's action button (the account screen's log-out part): its icon is the
 * drawable [iconRes]. The part passes its lifecycle scope too ([scope]); a drawable icon needs no
 * work in it.
 */
fun MaterialButton.setupButton(scope: CoroutineScope, @DrawableRes iconRes: Int) {
    icon = AppCompatResources.getDrawable(context, iconRes)
}
