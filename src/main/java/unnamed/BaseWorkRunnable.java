/*
 * Runs a unit of work and records its outcome in the completer. It also offers a static helper
 * that cancels a work spec and everything that depends on it. The helper first marks the spec and
 * each dependent as cancelled in the database. It then detaches the root spec's worker from the
 * processor under the processor lock and interrupts it outside the lock. Finally it asks every
 * scheduler to cancel the root spec.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import androidx.work.impl.Scheduler;

public abstract class BaseWorkRunnable implements Runnable {
   public final PropertyKeys completer = new PropertyKeys(3);

   /**
    * Only the root workSpecId is handed to the processor and schedulers; dependents are cancelled
    * only through their stored state.
    */
   public static void cancelWorkRecursively(WorkManagerImpl workManagerImpl, String workSpecId) {
      WorkDatabase workDatabase = workManagerImpl.workDatabase;
      WorkSpecDao workSpecDao = workDatabase.workSpecDao();
      ClassDescriptor classDescriptor = workDatabase.dependencyDao();
      // Cancel the work and, breadth first, every work that depends on it
      Queue<String> queue = new LinkedList<>();
      queue.add(workSpecId);

      while (!queue.isEmpty()) {
         String id = queue.remove();
         WorkState state = workSpecDao.getState(id);
         // Finished work keeps its SUCCEEDED or FAILED state; any other state, including an
         // existing CANCELLED, is overwritten with CANCELLED.
         if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
            workSpecDao.setState(WorkState.CANCELLED, id);
         }

         // Dependents are queued whatever the current node's state, so a work reachable through
         // two parents is visited twice, which only repeats the same update.
         queue.addAll(classDescriptor.getDependentWorkIds(id));
      }

      WorkerWrapper wrapper;
      int isEnqueued;
      Processor processor = workManagerImpl.processor;
      synchronized (processor.lock) {
         Logger2.getInstance().getClass();
         processor.cancelledIds.add(workSpecId);
         // A worker is looked up in the enqueued map first and in the foreground map only if
         // absent there, so at most one map loses an entry.
         wrapper = processor.enqueuedWorkMap.remove(workSpecId);
         boolean wasEnqueued = wrapper != null;
         if (wrapper == null) {
            wrapper = processor.foregroundWorkMap.remove(workSpecId);
         }

         if (wrapper != null) {
            processor.workRunIds.remove(workSpecId);
         }

         isEnqueued = wasEnqueued ? 1 : 0;
      }

      Processor.interruptWorker(wrapper);
      // onWorkerFinished runs only for a worker taken from the enqueued map, not for one taken
      // from the foreground map.
      if (isEnqueued != 0) {
         processor.onWorkerFinished();
      }

      for (Scheduler scheduler : (List<Scheduler>) workManagerImpl.schedulers) {
         scheduler.cancel(workSpecId);
      }
   }

   public abstract void doWork();

   /**
    * Any Throwable from doWork, errors included, is caught and stored as a FailureResult instead
    * of reaching the thread running this Runnable.
    */
   @Override
   public final void run() {
      PropertyKeys captured = this.completer;
      try {
         this.doWork();
         captured.set(OperationResult.SUCCESS);
      } catch (Throwable e) {
         captured.set(new FailureResult(e));
      }
   }
}
