package unnamed

import android.content.Context
import com.bumptech.glide.Glide

/** Preloads the drawable [resId] into the image loader's cache at [priority] (a screen's images shown later). */
fun Context.load(resId: Int, priority: LoadPriority) {
    Glide.with(this).load(resId).priority(priority).preload()
}
