/*
 * Adapts a forwarding source to Subscribable by passing each subscriber straight through to it.
 */
package unnamed

import io.reactivex.Scheduler

/**
 * A wrapped flowable implementation.
 */
class FlowableObserverWrapper(
    flowable: ForwardingAppender,
    scheduler: Scheduler,
) : ObserverWrapper<Any?>, Subscribable<Any?> {

    /**
     * Only the SubscriberSource view is kept, since subscribing is all this class needs.
     */
    private val flowable: SubscriberSource = flowable

    override fun subscribe(subscriber: Subscriber<Any?>) {
        flowable.subscribe(subscriber)
    }
}
