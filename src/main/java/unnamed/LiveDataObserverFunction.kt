/*
 * Passes the observer to the live data's gKremRyzRwfxajsbuZtsuP for every variant; only the check
 * on the argument differs.
 */
package unnamed

import androidx.lifecycle.LiveData

class LiveDataObserverFunction(val liveData: LiveData<*>, val observer: ObservableBinding, val variant: Int): LambdaBase(1), Function1<Any?, Unit> {
    override fun invoke(transaction1: Any?) {
        when (variant) {
            0 -> liveData.gKremRyzRwfxajsbuZtsuP(observer)
            // The other variant is called with a non-null String
            else -> {
                // Throws if the argument is null or not a String, before the observer is passed.
                transaction1 as String
                liveData.gKremRyzRwfxajsbuZtsuP(observer)
            }
        }
    }
}
