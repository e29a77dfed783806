/*
 * A weak reference to a WeakTarget that also carries an optional tag.
 */
package unnamed

import java.lang.ref.WeakReference

class TaggedWeakReference(referent: WeakTarget, val tag: Any?) : WeakReference<WeakTarget>(referent)
