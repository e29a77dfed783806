/*
 * Keeps HeapNode objects in an array-backed min-heap with the smallest at slot 0. Each node stores
 * its owning heap and its slot, which swap keeps current, so remove can find a node without
 * searching. Remove and peek lock on the heap, while add does not.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class BinaryHeap {

    var heap: Array<HeapNode?>? = null

    @Volatile
    private var _size = 0

    val size: Int
        get() = sizeUpdater[this]

    fun add(node: HeapNode) {
        node.heap = this
        var heap = heap
        if (heap == null) {
            heap = arrayOfNulls(4)
            this.heap = heap
        } else {
            val size = size
            if (size >= heap.size)
                // Capacity starts at 4 and doubles when full; for example, a fifth add grows the
                // array to 8.
                heap = heap.copyOf(size * 2).also { this.heap = it }
        }

        val n = size
        sizeUpdater[this] = n + 1

        heap[n] = node

        node.index = n
        siftUp(n)
    }

    fun remove(node: HeapNode) {
        synchronized(this) {
            if (node.heap != null)
                removeAt(node.index)
        }
    }

    fun peek(): HeapNode? = synchronized(this) { heap?.get(0) }

    fun siftUp(index: Int) {
        var k = index

        while (k > 0) {
            val heap = heap!!
            // The parent of slot k is (k - 1) / 2; for example, slot 5 climbs to slot 2.
            val parentIndex = (k - 1) / 2
            val parent = heap[parentIndex]!!
            val element = heap[k]!!

            if (parent <= element)
                break

            swap(k, parentIndex)

            k = parentIndex
        }
    }

    /**
     * Removes the HeapNode at the given index. NO RANGE CHECKING!
     */
    fun removeAt(index: Int): HeapNode {
        val heap = heap!!
        sizeUpdater[this] = --_size

        var i = index

        // Moves the last node into the freed slot, then sifts it up if it beats its parent,
        // otherwise down. The do-while(false) lets each break fall through to the cleanup. For
        // example, with 5 nodes, removeAt(1) swaps slots 1 and 4 and returns the node left in slot
        // 4.
        do {
            if (i >= size)
                break

            swap(i, size)
            val parent = (i - 1) / 2

            // Swap the last HeapNode in the heap with the given one then sift up
            if (i > 0 && heap[i]!! < heap[parent]!!) {
                swap(i, parent)
                siftUp(parent)
                break
            }

            var j = 2 * i + 1
            while (j < size) {
                if (j + 1 < size && heap[j + 1]!! < heap[j]!!) {
                    j += 1
                }
                if (heap[i]!! <= heap[j]!!)
                    break

                swap(i, j)

                i = j
                j = 2 * i + 1
            }
        } while (false)

        val node = heap[_size]!!
        node.heap = null
        node.index = -1
        heap[_size] = null
        return node
    }

    fun swap(i: Int, j: Int) {
        val heap = heap!!
        val iNode = heap[j]!!
        val jNode = heap[i]!!

        heap[i] = iNode
        heap[j] = jNode

        iNode.index = i
        jNode.index = j
    }

    companion object {
        private val sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(
            BinaryHeap::class.java, "_size"
        )
    }
}
