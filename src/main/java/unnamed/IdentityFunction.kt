package unnamed

/**
 * Function object that returns its argument unchanged, shared as one instance.
 */
internal object IdentityFunction : Function1<Any?, Any?> {
    override fun invoke(v: Any?) = v
}
