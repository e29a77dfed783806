/*
 * Switch-map observer: each observed value picks a LiveData via getLiveData, and the mediator is
 * rewired to forward only that source's values.
 */
package unnamed

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class LiveDataSwitchObserver(
  val getLiveData: Function<Any?, LiveData<Any?>?>,
  val mediator: MediatorLiveData<Any?>
) : Observer<Any?> {
  var currentSource: LiveData<Any?>? = null

  override fun onChanged(t: Any?) {
    val liveData = getLiveData.apply(t)

    // The same instance keeps its subscription; null just drops the old source.
    if (currentSource !== liveData) {
      currentSource?.let(mediator::removeSource)
      currentSource = liveData
      liveData?.let { source ->
        mediator.addSource(source) { value -> mediator.value = value }
      }
    }
  }
}
