/*
 * Tracks a value of type T for a set of constraint listeners, with every change guarded by one
 * lock. setValue stores a new value and hands a snapshot of the listeners to the main-thread
 * executor. Subclasses supply onActive, onInactive and fetchValue.
 */
package unnamed

import android.content.Context
import java.util.LinkedHashSet
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.constraints.ConstraintListener

internal abstract class ConstraintTracker<T>(context: Context, val taskExecutor: TaskExecutor) {
    val appContext: Context = context.applicationContext
         val lock = Any()
         val listeners = LinkedHashSet<ConstraintListener<T>>()

    @JvmField
    var value: T? = null

    abstract fun onActive()
    abstract fun onInactive()
    abstract fun fetchValue(): T

    fun removeListener(listener: ConstraintListener<T>) {
        synchronized(lock) {
            // onInactive runs only when this call really removed a listener and the set is then
            // empty. Removing an absent listener does nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                onInactive()
            }
        }
    }

    fun setValue(newValue: T) {
        synchronized(lock) {
            // listeners are notified only when a stored value changes
            if (value != null && value == newValue) {
                return
            }
            value = newValue
            // The copy lets listeners run later on the main thread without holding the lock or
            // seeing later changes to the set.
            val listenerList: List<ConstraintListener<T>> = listeners.toList()
            taskExecutor.mainThreadExecutor.execute { listenerList.forEach { listener: ConstraintListener<T> -> listener.onConstraintChanged(newValue) } }
        }
    }
}
