package unnamed

/**
 * Returns the same instance it receives, never a modified one.
 */
internal object IdentityFunction : Function1<Item, Item> {
    override fun invoke(v: Item) = v
}
