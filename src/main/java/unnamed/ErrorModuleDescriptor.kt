/*
 * Singleton placeholder module that gives fixed, empty answers. It is its own original and has a
 * special name. It has no dependencies, annotations, subpackages, capabilities or expected-by
 * modules, and it sees no other module's internals. Package lookup throws instead of answering.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

public object ErrorModuleDescriptor : ModuleNode {
    val errorModuleName: Name = Name.special(ErrorEntity.ERROR_MODULE.debugText)

    val emptyModules = EmptyValues.INSTANCE

    /**
     * The built-ins are created on the first read of builtIns, not when the object loads.
     */
    val builtInsLazy = LazyFactory.lazy(BuiltInsInitializer.INSTANCE)

    override fun getOriginal(): DeclarationNode = this

    override fun getName(): Name = errorModuleName

    override val builtIns: ErrorDetails
        get() = builtInsLazy.value as ErrorDetails

    override fun accept(visitor: CallContext, data: Any?): Any? = null

    override fun getCapability(capability: ModuleCapability): Any? = null

    override val allDependencyModules: List<Any?>
        get() = emptyModules

    override val annotations: Annotations
        get() = EmptyAnnotations.EMPTY

    /**
     * Callers must not ask this module for a package, because any call fails at once.
     */
    override fun getPackage(fqName: FqName): DeclarationDescriptor {
        throw IllegalStateException("Should not be called!")
    }

    override fun getSubPackagesOf(fqName: FqName, nameFilter: Function1<*, Boolean>): Collection<FqName> = emptyModules

    override val expectedByModules: DeclarationNode? = null

    override fun shouldSeeInternalsOf(targetModule: ModuleNode): Boolean = false
}
