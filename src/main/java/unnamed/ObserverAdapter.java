/*
 * Bridges subscription events to a LoginFormState: on subscribe it records the attach target,
 * builds a new pending-action flow from it, then starts the holder; errors go to the holder's
 * postError.
 */
package unnamed;

public final class ObserverAdapter extends EnumEntriesSupport {
   public final LoginFormState owner;

   @Override
   public final void onSubscribe(AttachTarget target) {
      LoginFormState state = this.owner;
      state.fragmentRef = target;
      AttachTarget attached = state.fragmentRef;
      ResultKind kind = new ResultKind(6);
      Object pendingAction = state.pendingAction;
      // pendingAction is typed Object and must be a ComponentHolder, or this cast throws
      // ClassCastException.
      MutableFlow flow = ((ComponentHolder)pendingAction).marketingFlow;
      state.pendingActionFlow = new PendingActionFlow(attached, kind, flow);
      ((ComponentHolder)state.pendingAction).start();
   }

   public ObserverAdapter(LoginFormState owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onError(Throwable error) {
      ((ComponentHolder)this.owner.pendingAction).postError(error);
   }
}
