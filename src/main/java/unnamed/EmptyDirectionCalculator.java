/*
 * Singleton DirectionsResult placeholder: both fetchCandles and getName throw
 * IllegalStateException with the message "Empty direction calculator", so any use fails at once
 * instead of returning data.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmptyDirectionCalculator implements DirectionsResult {
   public static final EmptyDirectionCalculator INSTANCE = new EmptyDirectionCalculator();

   @Override
   public final Object fetchCandles(DirectionCalculatorParams params, Continuation completion) {
      String message = "Empty direction calculator".toString();
      throw new IllegalStateException(message);
   }

   @Override
   public final String getName() {
      String message = "Empty direction calculator".toString();
      throw new IllegalStateException(message);
   }
}
