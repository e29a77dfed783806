package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * [MutableLiveData] whose value must never be null.
 * Values set from a thread other than the main thread are posted instead of set directly.
 *
 * @param value Value passed to [MutableLiveData].
 * @throws IllegalStateException if the value retrieved is null.
 */
class MainThreadStateLiveData<T>(value: T) : MutableLiveData<T>(value) {

    override fun getValue(): T {
        // Throws IllegalStateException rather than returning null.
        return checkNotNull(super.getValue()) {
            "Value in StateLiveData must not be null"
        }
    }

    /**
     * Setting on the main thread is immediate; from other threads the value appears only after the
     * posted update runs.
     */
    override fun setValue(value: T) = if (Thread.currentThread() == Looper.getMainLooper().thread) {
        super.setValue(value)
    } else {
        postValue(value)
    }
}
