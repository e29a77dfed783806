package unnamed

import android.widget.ImageView

/** Shows the image at [url] (Glide, as [ImageLoader.loadImage]). */
fun ImageView.loadImage(url: String?) = ImageLoader.loadImage(this, url)

/** Shows the drawable [resId] (Glide, as [ImageHelper.loadImage]). */
fun ImageView.loadImage(resId: Int) = ImageHelper.loadImage(this, resId)

/** Shows the icon drawable [resId] as it is (as [ImageHelper.setIconRes]). */
fun ImageView.setIconResource(resId: Int) = ImageHelper.setIconRes(this, resId)

/** Shows the drawable [resId] (Glide, as [ImageLoader.load]). */
fun ImageView.load(resId: Int) = ImageLoader.load(this, resId)
