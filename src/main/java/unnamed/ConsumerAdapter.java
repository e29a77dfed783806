/*
 * A one-argument Kotlin function object that passes each value it receives to a Throttler. With id
 * 0 it calls Throttler.forwardEmitFirst, and with any other id it calls
 * Throttler.forwardEmitLatest. Either way it returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsumerAdapter extends Lambda implements Function1 {
   /**
    * Fixed at construction, this picks the forwarding call in invoke: 0 routes to forwardEmitFirst
    * and every other value routes to forwardEmitLatest.
    */
   public final int id;
   public final Throttler instance;

   public ConsumerAdapter(final Throttler instance, final int id) {
      // Arity 1 is passed to Lambda to match Function1.
      super(1);
      this.id = id;
      this.instance = instance;
   }

   @Override
   public final Object invoke(final Object object) {
      final Throttler target = this.instance;
      final int id = this.id;

      switch (id) {
         case 0:
            switch (id) {
               case 0:
                  Throttler.forwardEmitFirst(target, object);
                  break;
               default:
                  Throttler.forwardEmitLatest(target, object);
                  break;
            }

            return Unit.INSTANCE;
         default:
            switch (id) {
               case 0:
                  Throttler.forwardEmitFirst(target, object);
                  break;
               default:
                  Throttler.forwardEmitLatest(target, object);
                  break;
            }

            return Unit.INSTANCE;
      }
   }
}
