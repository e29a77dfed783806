/*
 * Holds a weak reference, a mutability flag and a generation counter starting at zero.
 */
package unnamed

import java.lang.ref.WeakReference

class BitmapRef(val bitmap: WeakReference<*>, var mutable: Boolean) {
    var generation = 0
}
