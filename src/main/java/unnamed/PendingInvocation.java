/*
 * Holds the suspended state of one buildRegistrationPayload call; on resumption it stores the
 * result and re-enters that method with itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for a suspending call of {@link RegistrationFlow#buildRegistrationPayload}. */
public final class PendingInvocation extends ContinuationImpl {
  public final RegistrationFlow parent;
  public RegistrationFlow owner;
  public Object result;
  public String requestName;
  public String targetName;
  public String label;
  public int flags;

  public PendingInvocation(RegistrationFlow parent, Continuation completion) {
    super(completion);
    this.parent = parent;
  }

  @Override public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit of flags marks a resumed call, letting the re-entered method recognise and
    // reuse this continuation.
    this.flags |= Integer.MIN_VALUE;
    return RegistrationFlow.buildRegistrationPayload(parent, this);
  }
}
