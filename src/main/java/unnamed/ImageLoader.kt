/*
 * Extension functions that build Glide image requests for views and contexts, from URL strings or
 * resource ids. The requests add options such as placeholders, fade transitions, crops,
 * priorities, a cache strategy and load listeners. Most view loaders share one CrossFadeFactory
 * from getPlaceholderOptions, which is built on first use and then reused. loadDrawable waits on a
 * FutureTarget for its result, while preload hands its request to a PreloadTarget.
 * reloadWithCrossFade starts a coroutine on a scope obtained for the view. The listener-based
 * loaders that take a Handler get one bound to the main looper.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Kotlin's lazy creates the value from IndexedSupplier.SUPPLIER_23 once, on first access, and
 * later reads return that same instance.
 */
val placeholderOptionsLazy = lazy(IndexedSupplier.SUPPLIER_23)

fun getPlaceholderOptions(): CrossFadeFactory =
        placeholderOptionsLazy.value

/**
 * s is the URL and i is the placeholder resource. The cast is needed before transition can be set
 * on the request.
 */
fun ImageView.loadWithCrossFade(s: String?, i: Int) {
    val request = Glide
            .with(this)
            .asDrawable()
            .fromUrl(s)
            .placeholder(i)
            as ImageRequestBuilder

    val fadeOptions = FadeTransitionOptions()
    // Unlike the shared factory from getPlaceholderOptions, a new CrossFadeFactory(300, false) is
    // built on every call.
    fadeOptions.factory = CrossFadeFactory(300, false)

    request.transition(fadeOptions)
            .into(this)
}

fun ImageView.loadResource(resId: Int) {
    Glide
            .with(this)
            .asDrawable()
            .fromResId(resId)
            .into(this)
}

fun Context.loadDrawable(url: String): Drawable {
    val request = Glide
            .with(this)
            .asDrawable()
            .fromUrl(url)

    // The same future is passed as the first two arguments of intoTarget. future.get() then waits
    // for the load, so the calling thread blocks until it ends. The cast fails if the result is
    // not a Drawable.
    val future = FutureTarget()
    request.intoTarget(future, future, request, Callback.IMMEDIATE)
    val drawable = future.get() as Drawable
    return drawable
}

fun ImageView.loadBitmap(imageUrl: String) {
    (Glide
            .with(this)
            .loadUrl(imageUrl)
            .circleCrop() as ImageRequestBuilder)
            .into(this)
}

/**
 * integer may be null and is passed to loadResId as it is.
 */
fun ImageView.loadWithPlaceholder(integer: Int?, i: Int) {
    (Glide
            .with(this)
            .loadResId(integer)
            .transition(FadeTransitionOptions
                    .withFactory(getPlaceholderOptions()))
            .cacheStrategy(CacheStrategy.STANDARD)
            as ImageRequestBuilder)
            .placeholder(i)
            .into(this)
}

fun ImageView.loadCenterCrop(s: String?) {
    Glide
            .with(this)
            .loadUrl(s)
            .transition(FadeTransitionOptions
                    .withFactory(getPlaceholderOptions()))
            .into(this)
}

// Starts the reload in a coroutine scope obtained for this view
fun ImageView.reloadWithCrossFade(i: Int, l: Long) {
    // l goes through DurationConverter before it reaches the coroutine.
    val duration = DurationConverter.convert(l)
    CoroutineLauncher.launch(
        FlowFactory.scopeOf(this),
        null,
        null,
        ReloadWithCrossFadeCoroutine(this, duration, null, i),
        3
    )
}

fun Context.preload(
        i: Int,
        priority: DataPriority
) {
    val request = Glide
            .with(this)
            .loadResId(i)
            .priority(priority)
    // No view is involved; the request goes to a PreloadTarget built from the request's own
    // requestManager, with Callback.DEFERRED.
    request.intoTarget(PreloadTarget(request.requestManager), null, request, Callback.DEFERRED)
}

fun ImageView.loadWithFailureHandler(s: String?) {
    // DISMISS_GATE_A and a main-looper Handler are given to FailureListener for failed loads.
    val onLoadFailed = LambdaDispatcher.DISMISS_GATE_A
    val handler = Handler(Looper.getMainLooper())

    (Glide
            .with(this)
            .loadUrl(s)
            .centerCrop()
            as ImageRequestBuilder)
            .transition(FadeTransitionOptions
                    .withFactory(getPlaceholderOptions()))
            .listener(FailureListener(handler, onLoadFailed))
            .into(this)
}

// 根据图片id和优先级显示到ImageView中
fun ImageView.loadResourceWithPriority(i: Int, priority: DataPriority) {
    (Glide
            .with(this)
            .loadResId(i)
            .priority(priority)
            as ImageRequestBuilder)
            .transition(FadeTransitionOptions
                    .withFactory(getPlaceholderOptions()))
            .into(this)
}

fun ImageView.loadResourceNormal(i: Int) {
    // Same as loadResourceWithPriority with the priority fixed at NORMAL.
    loadResourceWithPriority(i, DataPriority.NORMAL)
}

fun ImageView.loadWithErrorCallback(
        s: String?,
        i: Int
) {
    (Glide
            .with(this)
            .loadUrl(s)
            .transition(FadeTransitionOptions
                    .withFactory(getPlaceholderOptions()))
            .cacheStrategy(CacheStrategy.STANDARD)
            as ImageRequestBuilder)
            .placeholder(i)
            .listener(ImageLoadListener(this, s, i))
            .into(this)
}

fun ImageView.loadWithFailureHandlerAndPlaceholder(
        s: String?,
        i: Int
) {
    // Same chain as loadWithFailureHandler, but it adds a placeholder and uses DISMISS_GATE_B with
    // ImageLoadListener2.
    val onLoadFailed = LambdaDispatcher.DISMISS_GATE_B
    val handler = Handler(Looper.getMainLooper())

    (Glide
            .with(this)
            .loadUrl(s)
            .centerCrop()
            as ImageRequestBuilder)
            .transition(FadeTransitionOptions
                    .withFactory(getPlaceholderOptions()))
            .placeholder(i)
            .listener(ImageLoadListener2(handler, this, s, i, onLoadFailed))
            .into(this)
}
