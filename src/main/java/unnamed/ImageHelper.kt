package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Shows images in ImageViews: drawable resources, and pictures from URLs loaded with Glide. */
object ImageHelper {

    /** Shows the drawable [resId]. */
    @JvmStatic
    fun setImageResource(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @JvmStatic
    fun setIconRes(view: ImageView, resId: Int) = setImageResource(view, resId)

    @JvmStatic
    fun setImage(view: ImageView, resId: Int) = setImageResource(view, resId)

    /** Loads the drawable [resId] through Glide (scaled to the view, off the main thread). */
    @JvmStatic
    fun loadImage(view: ImageView, resId: Int) {
        Glide.with(view).load(resId).into(view)
    }

    /** Shows the placeholder drawable [resId] while the real picture is not there. */
    @JvmStatic
    fun loadPlaceholder(view: ImageView, resId: Int) {
        Glide.with(view).load(resId).into(view)
    }

    /** Loads the picture at [url]; shows [errorRes] while loading and when it cannot be loaded. */
    @JvmStatic
    fun load(view: ImageView, url: String?, errorRes: Int) {
        Glide.with(view).load(url).placeholder(errorRes).error(errorRes).into(view)
    }

    @JvmStatic
    fun loadUrl(view: ImageView, url: String?, errorRes: Int) = load(view, url, errorRes)

    /** Loads the drawable [resId]; shows [errorRes] when it cannot be loaded. */
    @JvmStatic
    fun loadDrawable(view: ImageView, resId: Int, errorRes: Int) {
        Glide.with(view).load(resId).error(errorRes).into(view)
    }

    /** The Glide options the app's picture loads start from (Glide's defaults). */
    @JvmField val requestOptions: RequestOptions = RequestOptions()

    /** The trading screen's tab icons. */
    @JvmField val ic_tab_chart: Int = R.drawable.ic_tab_chart
    @JvmField val ic_tab_platform: Int = R.drawable.ic_tab_platform
}

/** Gives a screen its own copy of shared Glide options, so what it adds leaves the shared ones as they are. */
object RequestOptionsFactory {
    @JvmStatic
    fun create(base: RequestOptions): RequestOptions = base.clone()
}
