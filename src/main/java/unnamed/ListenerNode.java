/*
 * Links Runnable and Executor pairs into a singly linked list through the mutable next field;
 * EMPTY is a shared node that holds two nulls.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerNode {
    public static final ListenerNode EMPTY;
    public final Runnable runnable;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }

    static {
        EMPTY = new ListenerNode(null, null);
    }
}
