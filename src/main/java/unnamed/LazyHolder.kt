/*
 * Holds a value that is computed on first read and then kept. Reads after the first one return the
 * stored value directly. Under contention several threads may each run the initializer, but
 * compare-and-set on the volatile field publishes only the first result. The thread that publishes
 * drops the initializer reference.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class LazyHolder<out T>(initializer: () -> T)
	: LazyValue<T>, Serializable {
	@Volatile
	private var initializer: (() -> T)? =
		initializer

	// Looked up by name by the field updater below
	@Volatile
	private var _value: Any? = UNINITIALIZED

	companion object {
		private val valueUpdater =
			AtomicReferenceFieldUpdater.newUpdater<LazyHolder<*>, Any>(
				LazyHolder::class.java,
				Any::class.java,
				"_value"
			)
	}

	override val value: T get() {
		val currentValue = _value
		if (currentValue !== UNINITIALIZED) {
			@Suppress("UNCHECKED_CAST")
			return currentValue as T
		}

		val initializerValue = initializer
		// The initializer is cleared once a value has been published
		if (initializerValue != null) {
			val typedValue = initializerValue()
			// Only the first thread to swap out the sentinel stores its result; any other thread
			// falls through and returns the value already published.
			if (valueUpdater.compareAndSet(this, UNINITIALIZED, typedValue)) {
				initializer = null
				return typedValue
			}
		}

		@Suppress("UNCHECKED_CAST")
		return _value as T
	}

	override fun isInitialized(): Boolean = _value !== UNINITIALIZED

	override fun toString(): String =
		if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
