/*
 * Resumption frame for a Job call. invokeSuspend stores the result, sets label's top bit, and
 * re-enters owner.resume(0, null, this).
 */
package unnamed;
import kotlin.coroutines.Continuation;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScriptContinuation extends ContinuationImpl {
  public ScriptContinuation(Job owner, Continuation completion_) { super(completion_); this.owner = owner; }

  public Object result;
  public int label;
  public final Job owner;
  /**
   * Besides result and label, the frame carries these fields for owner between resumptions.
   */
  public Job job;
  public Serializable value;
  public ArrayList list;
  public int index;
  public long timestamp;
  public boolean done;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= 0x80000000;
    return owner.resume(0, null, this);
  }
}
