/*
 * Identifies a class-file source by its Class alone: the loader plays no part in equality or
 * hashing.
 */
package unnamed

import kotlin.reflect.KClass

public class ClassRef(public val klass: Class<*>, override val loader: ClassLoaderRef) : ClassFileSource {
    public override fun equals(other: Any?): Boolean {
        (other as? ClassRef)?.run { return this@ClassRef.klass == this.klass }
        return false
    }
    public override fun hashCode(): Int = klass.hashCode()
    /**
     * Maps a.b.C to a/b/C.class.
     */
    override fun classFilePath(): String = klass.name.replace('.', '/') + ".class"
    override fun kotlinClass(): KClass<*> = klass.kotlin
    override fun toString() = "${ClassRef::class.java.name}: $klass"
}
