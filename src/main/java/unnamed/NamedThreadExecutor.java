/*
 * ThreadFactoryExecutor subclass that only passes the given thread factory to its parent.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadExecutor extends ThreadFactoryExecutor {

  public NamedThreadExecutor(ThreadFactory threadFactory) {
    super(threadFactory);
  }
}
