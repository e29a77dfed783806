/*
 * Base for a context element stored under Job3.Key that also implements Job3. dispatch hands work
 * to the subclass's dispatchCore. get and minusKey resolve both Job3.Key and any ContextKey that
 * is this element's key or has it as its topmost key, so one element is found and removed under
 * either key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class CoroutineContextElement : ContextElementBase(Job3.Key), Job3 {

    companion object {
        @JvmField
        val KEY = DispatcherKey(0)
    }

    // Unconfined dispatchers never need a dispatch.
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is UnconfinedDispatcher

    /**
     * Unless overridden, this forwards the context and runnable unchanged to dispatchCore.
     */
    open fun dispatch(context: CoroutineContext, runnable: Runnable): Unit = dispatchCore(context, runnable)

    abstract fun dispatchCore(context: CoroutineContext, block: Runnable)

    public override fun toString(): String = "${javaClass.simpleName}@${BidiWrapper.hexAddress(this)}"

    // A polymorphic key matches when it is this element's key or has it as its topmost key.
    override fun get(key: ContentContextKey): CoroutineContext.Element? = when (key) {
        is ContextKey<*> -> if (this.key === key || key.topmostKey === this.key) key.safeCast(this) as CoroutineContext.Element? else null
        else -> if (Job3.Key === key) this else null
    }

    /**
     * Removal follows the same key rule as get, but a matching ContextKey removes this element
     * only when safeCast accepts it; otherwise the context is returned unchanged.
     */
    public override fun minusKey(key: ContentContextKey): CoroutineContext = when (key) {
        is ContextKey<*> -> if ((this.key === key || key.topmostKey === this.key) && key.safeCast(this) != null) EmptyContext else this
        else -> if (Job3.Key === key) EmptyContext else this
    }

}
