package unnamed

class LinkedMultimap<K, V> {
    class Node<K, V>(val key: K?) {
        var next = this // uninitialized nodes will point to themselves, so we don't need to check for null
        var previous = this
        var values: ArrayList<V>? = null
        fun firstValue() = values!!.first()
        /**
         * On a self-linked new node this is a no-op, so moveFirst and moveLast also work for fresh
         * nodes.
         */
        fun unlink() {
            val p = previous
            val n = next
            p.next = n
            n.previous = p
        }

        fun moveFirst(head: Node<K, V>) {
            unlink() // remove just this node from queue
            previous = head // put this node right after head
            next = head.next
            next.previous = this
            previous.next = this
        }

        fun moveLast(head: Node<K, V>) {
            unlink() // remove just this node from queue
            previous = head.previous // put this node right before head
            next = head
            next.previous = this
            previous.next = this
        }
    }

    val head = Node<K, V>(null)
    val keyToNodes = HashMap<K, Node<K, V>>()
    /**
     * The key must have been put first, since firstValue requires non-null values.
     */
    operator fun get(key: K): V? {
        val node = keyToNodes.getOrPut(key) { Node(key) }
        node.moveFirst(head) // move node to top of list
        return node.firstValue()
    }

    fun put(key: K, value: V) {
        // New keys join the tail; get moves them to the front, so recently read keys lead.
        val node = keyToNodes.getOrPut(key) { Node<K, V>(key).also { it.moveLast(head) } }
        val list = node.values ?: ArrayList<V>().also {
            node.values = it
        }
        list.add(value)
    }

    override fun toString(): String = buildString {
        append("LinkedMultimap( ")
        var n = head.next
        // Head is a sentinel, so an empty map prints "LinkedMultimap(  )".
        while(n != head) {
            append("{")
            append(n.key)
            append(":")
            append(n.values?.size ?: 0)
            append("}")
            n = n.next
            if(n != head) append(", ")
        }
        append(" )")
    }
}
