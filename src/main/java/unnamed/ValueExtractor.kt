/*
 * Returns the receiver's model and throws NullPointerException when getModel() yields null.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal object ValueExtractor : Function1<ReceiverContext, AbstractEquatableModel> {
    override fun invoke(
        receiver: ReceiverContext,
    ): AbstractEquatableModel {
       return receiver.getModel()!!
    }
}
