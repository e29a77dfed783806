/*
 * Makes four BetEventSender.initScheduler calls when the class loads. Only the scheduler built
 * from SchedulerTask(1) is kept, in registry.
 */
package unnamed;

import io.reactivex.Scheduler;

public abstract class TypeRegistry {
    public static final Scheduler registry;


    static {
        BetEventSender.initScheduler(new SchedulerTask(4));
        registry = BetEventSender.initScheduler(new SchedulerTask(1));
        BetEventSender.initScheduler(new SchedulerTask(2));
        int initValue = SchedulerDefaults.value;
        BetEventSender.initScheduler(new SchedulerTask(3));
    }
}
