/*
 * Adapts a Flowable to Subscribable by forwarding each subscriber to it.
 */
package unnamed

class FlowableWrapper(flowable: Flowable<*>) : Subscribable {

	val flowable: Publisher<*> = flowable

	override fun subscribe(subscriber: Subscriber<*>) {
		flowable.subscribe(subscriber)
	}
}
