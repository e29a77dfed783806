package unnamed

import coil.size.Size

/**
 * A [SizeResolverBase] that answers every [Size] with the same fixed value.
 */
internal class FixedBooleanSizeResolver(private val enabled: Boolean) : SizeResolverBase()
{
    /**
     * The size is ignored; every request gets the constructor value.
     */
    override fun isEnabled(size: Size): Boolean
    {
        return enabled
    }
}
