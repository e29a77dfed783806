package unnamed

/**
 * Returns its argument unchanged. One shared instance serves every caller.
 */
internal object IdentityFunction : (Any?) -> Any? {
    public override operator fun invoke(p1: Any?): Any? = p1
}
