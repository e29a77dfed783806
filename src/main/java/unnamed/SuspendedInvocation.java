/*
 * A coroutine continuation that, when resumed, stores the result, marks flags and calls
 * host.initializeApp again with itself; pending and ticket are not touched here.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedInvocation extends ContinuationImpl
{
  public StartupCoordinator pending;
  public int flags;
  public long ticket;
  public Object result;
  public final StartupCoordinator host;

  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    // The sign bit makes flags negative while the low bits are kept, so 0 becomes -2147483648.
    this.flags |= Integer.MIN_VALUE;
    return this.host.initializeApp(this);
  }

  public SuspendedInvocation(StartupCoordinator host, Continuation completion)
  {
    super(completion);
    this.host = host;
  }
}
