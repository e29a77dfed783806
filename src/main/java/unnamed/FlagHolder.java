/*
 * Mutable holder for a CoroutineScope reference and a handled flag.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class FlagHolder {
  public CoroutineScope job;
  public boolean handled;
}
