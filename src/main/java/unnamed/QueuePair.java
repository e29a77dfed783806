/*
 * Holds one LinkedList under two field names, so a change made through either field shows in both.
 */
package unnamed;

import java.util.LinkedList;

public final class QueuePair implements CachedCandlesProvider {
    public final LinkedList pendingQueue;
    public final LinkedList queue = new LinkedList();

    public QueuePair() {
        // The field initializer has already run here, so queue is non-null when aliased.
        LinkedList linkedList = this.queue;
        this.pendingQueue = linkedList;
    }
}
