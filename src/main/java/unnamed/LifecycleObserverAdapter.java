/*
 * Lifecycle observer that stops the work timer for one WorkId when its owner reaches ON_DESTROY;
 * every other lifecycle event is ignored.
 */
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {

  public final WorkTimerHolder timerHolder;

  public final WorkId workId;

  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    WorkTimerHolder holder = timerHolder;
    if (event == Lifecycle.Event.ON_DESTROY) {
      holder.stopTimer(workId);
    }
  }

  public LifecycleObserverAdapter(WorkTimerHolder timerHolder, WorkId workId) {
    this.timerHolder = timerHolder;
    this.workId = workId;
  }
}
