/*
 * Hands a runnable and a builder to the dispatcher's executor by wrapping them in a NotifyTask
 * whose mode is picked from this object's variant, so run itself only schedules work.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int variant;
    public final TaskDispatcher dispatcher;
    public final Runnable runnable;
    public final ReviewManagerBuilder managerBuilder;

    public DispatchRunnable(final TaskDispatcher dispatcher, final Runnable runnable, final ReviewManagerBuilder managerBuilder, final int variant) {
        this.variant = variant;
        this.dispatcher = dispatcher;
        this.runnable = runnable;
        this.managerBuilder = managerBuilder;
    }

    @Override
    public final void run() {
        final int variant = this.variant;
        final ReviewManagerBuilder managerBuilder = this.managerBuilder;
        final Runnable runnable = this.runnable;
        final TaskDispatcher dispatcher = this.dispatcher;
        // Variant 0 maps to task mode 0, variant 1 to mode 2, and any other value to mode 1.
        switch (variant) {
            default:
                // Fails with NullPointerException on a null dispatcher before the executor is
                // touched.
                dispatcher.getClass();
                dispatcher.executor.execute(new NotifyTask(runnable, managerBuilder, 1));
                return;
            case 1: {
                dispatcher.getClass();
                dispatcher.executor.execute(new NotifyTask(runnable, managerBuilder, 2));
                return;
            }
            case 0: {
                dispatcher.getClass();
                dispatcher.executor.execute(new NotifyTask(runnable, managerBuilder, 0));
                return;
            }
        }
    }
}
