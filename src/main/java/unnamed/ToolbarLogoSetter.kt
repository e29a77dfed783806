/*
 * Sends each logo level to its own toolbar: primary to mainToolbar, secondary to toolbar, tertiary
 * to tabletToolbar.
 */
package unnamed

import android.graphics.drawable.Drawable

import com.google.android.material.appbar.MaterialToolbar

class ToolbarLogoSetter(
    private val toolbar: MaterialToolbar,
    private val mainToolbar: MaterialToolbar,
    private val tabletToolbar: MaterialToolbar
) : LogoSetter {

    override fun setPrimaryLogo(drawable: Drawable?) {
        mainToolbar.logo = drawable
    }

    override fun setSecondaryLogo(drawable: Drawable?) {
        toolbar.logo = drawable
    }

    /**
     * This one takes a non-null drawable, so the tablet logo cannot be cleared through it.
     */
    override fun setTertiaryLogo(result: Drawable) {
        tabletToolbar.logo = result
    }
}
