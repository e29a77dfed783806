/*
 * Event sink that reports SYNC_SERVICE as its type and offers every event passed to setType to a
 * bounded queue.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public final class QueueEventSink implements TypeHolder2 {
   public final BlockingQueue queue;

   @Override
   public final void setType(ValueKind event) {
      Object object = event;
      // Blocking queues reject null, so a fresh placeholder Object is queued instead; offer drops
      // the item without blocking if the queue is full.
      if (event == null) {
         object = new Object();
      }

      queue.offer(object);
   }

   @Override
   public final ServiceType getType() {
      return ServiceType.SYNC_SERVICE;
   }

   public QueueEventSink(ArrayBlockingQueue queue) {
      this.queue = queue;
   }
}
