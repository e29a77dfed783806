/*
 * Wraps an observer target in one EventObserver chosen by the target's kind, and tracks the
 * lifecycle state that observer has reached. The init block picks the wrapper: an adapter for
 * full-lifecycle observers, the target itself for plain event observers, generated adapters when
 * Lifecycling reports type 2, and a reflective observer otherwise. dispatchEvent forwards each
 * event to that wrapper and then records the event's target state.
 */
package androidx.lifecycle

import unnamed.EventObserver
import unnamed.FullLifecycleObserver
import unnamed.GeneratedAdapter
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle.State as LifecycleState
import unnamed.Lifecycling
import unnamed.ObserverTarget

class ObserverWithState(observer: ObserverTarget?, initialState: LifecycleState) {

    var state: LifecycleState
    val lifecycleObserver: EventObserver

    init {
        // A null observer throws NullPointerException here, before any wrapper is built.
        val target = observer!!
        val callbackCache = Lifecycling.callbackCache
        val isEventObserver = target is EventObserver
        val isFullLifecycleObserver = target is FullLifecycleObserver
        // The combined check comes first so a target implementing both interfaces is passed to the
        // adapter in both roles.
        lifecycleObserver = if (isEventObserver && isFullLifecycleObserver) {
            DefaultLifecycleObserverAdapter(target as FullLifecycleObserver, target as EventObserver)
        } else if (isFullLifecycleObserver) {
            DefaultLifecycleObserverAdapter(target as FullLifecycleObserver?, null)
        } else if (isEventObserver) {
            target as EventObserver
        } else {
            val klass: Class<*> = target.javaClass
            var type = Lifecycling.getObserverType(klass)
            // 2 marks a class served by generated adapters
            if (type == 2) {
                val constructors = Lifecycling.adapterConstructors[klass]
                // Exactly one constructor gives a single-adapter observer; any other count goes to
                // the composite branch.
                if (constructors!!.size == 1) {
                    SingleGeneratedAdapterObserver(Lifecycling.createGeneratedAdapter(constructors[0], target))
                } else {
                    // Each slot holds the adapter created from the matching constructor, so the
                    // composite observer receives one adapter per constructor.
                    val adapters = arrayOfNulls<GeneratedAdapter?>(constructors.size)
                    for (i in constructors.indices) {
                        adapters[i] = Lifecycling.createGeneratedAdapter(constructors[i], target)
                    }
                    CompositeGeneratedAdaptersObserver(adapters)
                }
            } else {
                ReflectiveGenericLifecycleObserver(target)
            }
        }
        this.state = initialState
    }

    fun dispatchEvent(owner: LifecycleOwner?, event: LifecycleEvent) {
        val newState = event.targetState
        // step down to the target state first when it is lower than the current one
        state = if (newState != null && newState < state) newState else state
        // Moving down, the callback already sees the lower state; moving up, it still sees the old
        // one. From STARTED with a CREATED target, state is CREATED during the call; from CREATED
        // with a STARTED target, it stays CREATED until after.
        lifecycleObserver.onStateChanged(owner, event)
        state = newState
    }
}
