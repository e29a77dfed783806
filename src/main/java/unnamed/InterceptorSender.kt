/*
 * Chains sending: create passes the message and the next sender to the interceptor.
 */
package unnamed

internal class InterceptorSender(
    private val interceptor: SendInterceptor,
    private val nextSender: ComponentFactory
) : ComponentFactory {

    override suspend fun create(message: Message): Any? {
        return interceptor.intercept(nextSender, message)
    }

}
