/*
 * Kotlin function object of arity three that ignores all its arguments and always returns null,
 * shared through INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NullFunction3 extends Lambda implements Function3 {
   public static final NullFunction3 INSTANCE = new NullFunction3();

   public NullFunction3() {
      super(3);
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      return null;
   }
}
