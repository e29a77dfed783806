/*
 * A descriptor holding head, condition and token, which replaces itself in an affected node's next
 * pointer once the outcome is known.
 */
package unnamed

class ResumeNode(
    val head: ListNode,
    val condition: JobHandle,
    val token: Any?
) : wuzBJ1qEUVLqIMuJHykbUZ() {
    var next: ListNode? = null

    override fun LsU0oTJ9nJ3gNEUEfNFUqTwknGI(affected: Any?, failure: Any?) {
        val success = failure == null
        // Success points the node at head, and failure points it at next; with next null, failure
        // changes nothing.
        val update: ListNode = if (success) head else (next ?: return)
        // swap this descriptor out of the affected node's next pointer
        if (ListNode.updater.compareAndSet(affected as ListNode, this, update)) {
            // Only the caller whose compare-and-set wins goes on to continue head with next.
            if (success) head.continueWith(next!!)
        }
    }

    override fun i7DR2rPKAdxv2WrUndDMUXXXlo(affected: Any?): xws914muagZC? {
        val state = condition.state()
        // Only the exact token object passes; any other state yields RESUME_FAILED.
        if (state !== token) return RESUME_FAILED
        return null
    }
}
