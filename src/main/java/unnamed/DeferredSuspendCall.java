/*
 * A coroutine continuation that, when resumed, records the result and calls the delegate's invoke
 * again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeferredSuspendCall extends ContinuationImpl
{
  public Object result;
  public int flags;
  public final ResumableCall delegate;

  public DeferredSuspendCall(ResumableCall delegate, Continuation completion)
  {
    super(completion);
    this.delegate = delegate;
  }

  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    // Sets the sign bit while keeping the low bits, so a flags value of 1 becomes -2147483647.
    this.flags |= Integer.MIN_VALUE;
    return this.delegate.invoke(null, this);
  }
}
