package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Loads the app's images into image views with Glide: remote icons and illustrations by URL
 * (optionally with a placeholder shown while loading and on failure) and bundled drawables by
 * resource id. Each call replaces whatever the view showed before.
 */
object ImageLoader {

    /** Shows the drawable resource. */
    @JvmStatic
    fun load(view: ImageView, res: Int) {
        Glide.with(view).load(res).into(view)
    }

    /** Shows the drawable resource, cross-fading from the previous image over [durationMillis]. */
    @JvmStatic
    fun load(view: ImageView, res: Int, durationMillis: Int) {
        Glide.with(view).load(res).transition(DrawableTransitionOptions.withCrossFade(durationMillis)).into(view)
    }

    /** Shows the drawable resource as it is, without scaling transformations. */
    @JvmStatic
    fun loadResourceNormal(imageView: ImageView, icon: Int) {
        Glide.with(imageView).load(icon).dontTransform().into(imageView)
    }

    /** Shows the drawable resource. */
    @JvmStatic
    fun loadResource(view: ImageView, res: Int) {
        load(view, res)
    }

    /** Shows the drawable resource. */
    @JvmStatic
    fun setDrawableRes(view: ImageView, res: Int) {
        load(view, res)
    }

    /** Shows the drawable resource, or [placeholder] when it cannot be loaded. */
    @JvmStatic
    fun loadRes(view: ImageView, res: Int, placeholder: Int) {
        Glide.with(view).load(res).placeholder(placeholder).error(placeholder).into(view)
    }

    /** Shows the image at [url]. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    /** Shows the image at [url]. */
    @JvmStatic
    fun loadUrl(view: ImageView, url: String?) {
        loadImage(view, url)
    }

    /** Shows the image at [url], with [placeholder] while it loads and when it fails. */
    @JvmStatic
    fun loadUrl(view: ImageView, url: String?, placeholder: Int) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    /** Shows the image at [url], with [placeholder] while it loads and when it fails. */
    @JvmStatic
    fun loadWithPlaceholder(view: ImageView, url: String?, placeholder: Int) {
        loadUrl(view, url, placeholder)
    }

    /** Shows the illustration at [url], with [placeholder] while it loads and when it fails. */
    @JvmStatic
    fun loadIllustration(view: ImageView, url: String?, placeholder: Int) {
        loadUrl(view, url, placeholder)
    }

    /** Shows the image at [url] scaled to fill the view, cropping the overflow. */
    @JvmStatic
    fun loadCenterCrop(view: ImageView, url: String?) {
        Glide.with(view).load(url).centerCrop().into(view)
    }
}
