package unnamed

/**
 * One-argument functions the app builds by [kind] (an R8-merged lambda class); [receiver] is what
 * each captured. Kind 27 (ActivationSectionsProvider's covers, over StoryImageLoader): a cover's
 * picture name to its picture's address.
 */
class FilterLambda(@JvmField val receiver: Any?, @JvmField val kind: Int) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        27 -> StoryImageLoader.buildStoryImageUrl(p1 as String)
        else -> throw IllegalStateException("FilterLambda kind $kind is not built")
    }
}
