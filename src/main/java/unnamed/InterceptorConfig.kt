/*
 * Pairs a two-argument response handler with an optional transform, keyed by BODY_INTERCEPTOR.
 */
package unnamed

class InterceptorConfig(
    val responseHandler: (Any?, Any?) -> Unit,
    val transform: ((Any?) -> Any?)?
) {
    companion object {
        @JvmField
        val BODY_INTERCEPTOR = AttributeKey<InterceptorConfig>("BodyInterceptor")
    }
}
