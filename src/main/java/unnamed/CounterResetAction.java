/*
 * Collects flow values on behalf of a CounterHolder, and the label fixed at construction picks the
 * action: label 0 sends a clear command to the owner's events, and any other label stores the
 * received CounterValue into the owner's counter state.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class CounterResetAction implements FlowCollector {
  public final int label;

  public final CounterHolder owner;

  public CounterResetAction(CounterHolder owner, int label) {
    this.label = label;
    this.owner = owner;
  }

  @Override
  public final Object emit(Object value, SuspendCallback completion) {
    switch (label) {
      case 0: {
        // Any incoming flag sends a clear command
        Object result = owner.events.emit(CounterCommand.CLEAR, completion);
        // Returning COROUTINE_SUSPENDED unchanged makes the caller suspend; any other result means
        // the emit finished, reported as Unit.
        return result != CoroutineSignal.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      default: {
        long newValue = ((CounterValue) value).value;
        AtomicState counterState = owner.counterState;
        Object current;
        // Replace the stored value atomically
        do {
          current = counterState.getValue();
        } while (!counterState.compareAndSet(current, new CounterValue(newValue)));
        return Unit.INSTANCE;
      }
    }
  }
}
