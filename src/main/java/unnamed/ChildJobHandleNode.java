/*
 * Links a child job to its parent: handling a cause tells the target that the parent was
 * cancelled, and isCancelled passes a child's cause to the owning job.
 */
package unnamed;

import kotlin.Unit;

public final class ChildJobHandleNode extends BasePropertyHolder implements ChildJobHandle {
    public final ChildJobTarget target;

    @Override
    public final void handle(Throwable cause) {
        // The target is cast to JobHandle, which the constructor's JobHandle parameter guarantees.
        JobHandle jobHandle = getJob();
        ((JobHandle) this.target).onParentCancelled(jobHandle);
    }

    @Override
    public final Object invoke(Object obj) {
        handle((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isCancelled(Throwable cause) {
        return getJob().onChildCancelled(cause);
    }

    public ChildJobHandleNode(JobHandle target) {
        this.target = target;
    }
}
