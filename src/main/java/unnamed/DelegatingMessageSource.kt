/*
 * Holds a delegate that supplies the source text, which both source() and toString() return;
 * subclasses decide acceptance.
 */
package unnamed

internal abstract class DelegatingMessageSource(protected val delegate: MessageSourceDelegate) {

    abstract fun accepts(module: KotlinModule, structureRequest: KotlinTypeClassifierRef, packageName: ImportName): Boolean

    fun source(): String = delegate.source()

    override fun toString(): String = source()
}
