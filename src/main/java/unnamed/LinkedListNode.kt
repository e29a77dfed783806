package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

public abstract class LinkedListNode(_prev: LinkedListNode?) {

    companion object {
        @JvmField
        val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "_next")
        @JvmField
        val PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "_prev")
    }

    // Doubly-linked list implementation
    @Volatile
    private var _next: Any? = null // Node | BidiWrapper.CLOSED

    public abstract val isRemoved: Boolean

    @Volatile
    private var _prev: Any? = _prev // Node | null

    public fun getNext(): LinkedListNode? {
        val next = NEXT_UPDATER.get(this)
        // The CLOSED marker is reported as null, the same as having no successor.
        return if (next === BidiWrapper.CLOSED) null else next as LinkedListNode?
    }

    /**
     * Unlinks this node by connecting its nearest live neighbours to each other.
     * The tail node is never unlinked.
     */
    public fun remove() {
        // The tail is a node whose next is null or CLOSED, and it stays in place.
        if (getNext() == null) return
        val prevUpdater = PREV_UPDATER
        retry@ while (true) {
            // Nearest live node on the left
            var prevNode = prevUpdater.get(this) as LinkedListNode?
            while (prevNode != null && prevNode.isRemoved) {
                // A null prev means there is no live node on the left.
                prevNode = prevUpdater.get(prevNode) as LinkedListNode?
            }
            // Nearest live node on the right, or the tail
            var nextNode: LinkedListNode = getNext()!!
            while (true) {
                if (!nextNode.isRemoved) break
                // Stops at the tail even when it is removed, because the tail is never unlinked.
                val nextNext = nextNode.getNext() ?: break
                nextNode = nextNext
            }
            // A cleared prev pointer stays cleared
            while (true) {
                val oldPrev = prevUpdater.get(nextNode)
                val newPrev = if (oldPrev == null) null else prevNode
                // Retries when another thread changes this prev pointer between the read and the
                // write.
                if (prevUpdater.compareAndSet(nextNode, oldPrev, newPrev)) break
            }
            // A plain set is used here; a concurrent removal is caught by the recheck below.
            if (prevNode != null) NEXT_UPDATER.set(prevNode, nextNode)
            // A neighbour removed meanwhile leaves the splice touching a dead node, so the search
            // runs again.
            if (nextNode.isRemoved && nextNode.getNext() != null || prevNode != null && prevNode.isRemoved) continue@retry
            return
        }
    }

    public fun clearPrev() {
        // lazySet lets the cleared pointer become visible eventually, without a full fence.
        PREV_UPDATER.lazySet(this, null)
    }
}
