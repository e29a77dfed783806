/*
 * Kotlin zero-argument function that returns its stored long boxed through Long.valueOf; index 0,
 * index 1 and any other index all return that same boxed value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IndexedSupplier2 extends Lambda implements Function0 {

  public final long value;

  public final int index;

  @Override
  public final Object invoke() {
    switch (index) {
      case 0: {
        return getBoxedValue();
      }
      case 1: {
        return getBoxedValue();
      }
      default: {
        return getBoxedValue();
      }
    }
  }

  public final Long getBoxedValue() {
    switch (index) {
      case 0: {
        return Long.valueOf(value);
      }
      case 1: {
        return Long.valueOf(value);
      }
      default: {
        return Long.valueOf(value);
      }
    }
  }

  public IndexedSupplier2(int i, long j) {
    // super(0) gives the Lambda an arity of zero, matching Function0.
    super(0);
    index = i;
    value = j;
  }
}
