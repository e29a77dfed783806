package unnamed

import androidx.core.text.BidiFormatter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The lifecycle scope of a fragment, activity or view lifecycle owner. */
object LifecycleScopes {
    @JvmStatic fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
    @JvmStatic fun of(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /**
     * [text] wrapped for the default locale's direction (directional marks around text of the other
     * direction), so an amount and its currency sign keep their order inside text of either direction.
     */
    @JvmStatic fun wrapBidi(text: String): String = BidiFormatter.getInstance().unicodeWrap(text)
}
