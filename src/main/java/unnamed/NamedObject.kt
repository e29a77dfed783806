/*
 * Subclasses print as their simple class name and hash by it.
 */
package unnamed

abstract class NamedObject {
    final override fun hashCode() = toString().hashCode()

    final override fun toString() = this::class.simpleName!!
}
