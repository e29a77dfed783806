/*
 * Forwards each permission check and cancel call to a delegate that can be swapped at any time;
 * with no delegate set, checks return false and cancel does nothing.
 */
package unnamed

class DelegatingListener : PermissionListener {

    var delegate: PermissionListener? = null

    override fun isPermitted(text: String): Boolean {
        return delegate?.isPermitted(text) ?: false
    }
    override fun isRequestValid(bytes: PermissionRequest): Boolean {
        return delegate?.isRequestValid(bytes) ?: false
    }
    override fun cancel() {
        delegate?.cancel()
    }
    override fun matchesCode(code: Int, message: String?): Boolean {
        return delegate?.matchesCode(code, message) ?: false
    }
}
