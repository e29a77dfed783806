/*
 * Zero-argument function whose result depends on kind: 0 returns the key "images.stories.<index>",
 * and any other kind returns valueParameters[index] from a MutableGraphMap receiver.
 */
package unnamed

class DeferredValueLambda(
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val receiver: Any
)  : Function0<Any?>, LambdaBase(0) {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val storiesIdsProvider = (receiver as StoriesViewModel).storiesIdsProvider
                storiesIdsProvider.javaClass
                "images.stories.$index"
            }
            else -> (receiver as MutableGraphMap).valueParameters[index]
        }
    }
}
