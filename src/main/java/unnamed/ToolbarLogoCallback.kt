/*
 * Sets a loaded drawable as the toolbar's logo; the start and failure callbacks do nothing, so the
 * existing logo stays.
 */
package unnamed

import android.graphics.drawable.Drawable

import com.google.android.material.appbar.MaterialToolbar

class ToolbarLogoCallback(private val toolbar: MaterialToolbar) : LogoLoadListener {

    override fun onLogoLoaded(result: Drawable) {
        toolbar.logo = result
    }

    override fun onLoadStarted(drawable: Drawable?) = Unit

    override fun onLoadFailed(drawable: Drawable?) = Unit
}
