/*
 * Delivers a transaction Outcome according to the type code: type 0 hands it to one DecoderHolder
 * held in target, while any other type drains the callback list registered under the String key in
 * target and passes the same outcome to each callback in order.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackListener implements ResultCallback {

  public final Object target;

  public final int type;

  public final void dispatch(Outcome transactionResult) {
    switch (type) {
      case 0: {
        DecoderHolder decoderHolder = (DecoderHolder) target;
        // On this path a null result is replaced by Outcome(-3), so setResult is not given null.
        Outcome result = transactionResult == null
            ? new Outcome(-3) : transactionResult;
        decoderHolder.setResult(result);
        return;
      }
      default: {
        ArrayList pending;
        // The list is fetched and removed under the registry lock, so a second dispatch for the
        // same key finds no entry and returns; the callbacks then run after the lock is released.
        synchronized (CallbackRegistry.LOCK) {
          CallbackMap mMap = CallbackRegistry.callbacks;
          pending = (ArrayList) mMap.getOrDefault((String) target, null);
          if (pending == null) {
            return;
          }
          mMap.remove((String) target);
        }
        for (int i = 0; i < pending.size(); i++) {
          ((ResultCallback) pending.get(i)).accept(transactionResult);
        }
        return;
      }
    }
  }



  /**
   * Both type codes cast the value to Outcome and go through dispatch, which does the per-type
   * work.
   */
  @Override
  public final void accept(Object value) {
    switch (type) {
      case 0: {
        dispatch((Outcome) value);
        return;
      }
      default: {
        dispatch((Outcome) value);
        return;
      }
    }
  }

  public CallbackListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }
}
