/*
 * Routes one no-argument call to one of thirty branches chosen by the index fixed at construction,
 * casting the captured object to the type that branch expects and computing a value from it.
 * invoke holds the top-level dispatch, and several indexes are handed to helper methods that
 * switch on the same index again to pick their own branch. Both fields are read-only, so an
 * instance always takes the same branch. If the index and the captured object's type do not match,
 * the call fails at its first cast rather than at construction.
 */
package unnamed

import java.lang.reflect.Modifier
import kotlin.jvm.functions.Function0
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel

/**
 * Клаcc диспатчит вызов на одну из лямбд в зависимости от переданного в конструкторе индексу.
 */
class DispatchingLambda(
    @JvmField val capture: Any?,
    @JvmField val index: Int
) : LambdaBase(0), Function0<Any?> {

    /**
     * Any index outside 0..28 is not rejected: it falls to the last branch and is cast as a
     * ContainerHolder there.
     */
    override operator fun invoke(): Any? = when (index) {
       0 -> (capture as Runnable).run()
       1 -> {
           val hints = capture as PagingHintsHolder
           // The fresh registry is passed to the handler and then returned through also, so the
           // caller gets the registry after the handler has worked on it.
           LifecycleRegistry().also {
               (hints.capture as ChangeHandler2).invoke(it)
           }
       }
       2 -> {
           // I/O scheduler limited to four parallel tasks
           IoScheduler.limitedParallelism(4)
       }
       3 -> (capture as Continuation2).getValue()
       4 -> (capture as SuspendingFlow).index
       5 -> DeclarationValues.get((capture as DeclarationContainer).supertypes())
       6 -> PropertyObserverLambda(capture as PropertyObserverSource)
       7 -> ReflectiveProperty(capture as ReflectivePropertySource)
       8 -> ResolvedTypeImpl(capture as LazyContainerDescriptor)
       9 -> collectTypeArguments()
       10 -> run {
           // The result is a sum over entries, so it does not depend on map iteration order, and
           // an empty map yields 0.
           var result = 0
           for ((name, value) in capture as Map<String, Any>) {
               // Arrays are hashed by their contents, so two maps that hold equal-content arrays
               // under the same keys get the same result.
               val valueHash = when (value) {
                   is BooleanArray -> value.contentHashCode()
                   is CharArray -> value.contentHashCode()
                   is ByteArray -> value.contentHashCode()
                   is ShortArray -> value.contentHashCode()
                   is IntArray -> value.contentHashCode()
                   is FloatArray -> value.contentHashCode()
                   is LongArray -> value.contentHashCode()
                   is DoubleArray -> value.contentHashCode()
                   is Array<*> -> value.contentHashCode()
                   else -> value.hashCode()
               }
               // The multiplication binds tighter than the infix xor, and Int overflow simply
               // wraps. For example, a name hash of 1 and a value hash of 3 give 127 xor 3 = 124.
               result += name.hashCode() * 127 xor valueHash
           }
           result
       }
       11 -> resolveScope()
       12 -> {
           val holder = capture as BuiltInsHolder
           // The initializer is single-use. A second call finds null and throws this error.
           val initializer = holder.initializer
               ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
           val settings = initializer.invoke() as BuiltInsSettings
           // The initializer is cleared only after it returns. If it throws, the initializer is
           // kept and a later call runs it again.
           holder.initializer = null
           settings
       }
       13 -> resolveScope()
       14 -> {
           val handler = capture as ChangeHandler4
           handler.owner.getName(handler.name).defaultType
       }
       15 -> {
           val profile = capture as ProfileHolder
           // The order is fixed: the owner's description first, then an optional
           // "under-migration:" entry, then one "@name:description" entry per mapping. With no
           // migration value and one mapping, the array has two elements.
           buildList<String> {
               add(profile.owner.description)
               profile.value?.also { add("under-migration:${it.description}") }
               for ((fqName, state) in profile.index) {
                   add("@${fqName}:${(state as ReportLevel).description}")
               }
           }.toTypedArray()
       }
       16 -> annotationArguments()
       17 -> annotationArguments()
       18 -> run {
           val holder = capture as ResolveHolder
           val partClasses = holder.index.partClasses as Map<*, *>
           // Part classes whose resolve returns null are dropped, so the array can be shorter than
           // the map.
           val scopes = partClasses.values.mapNotNull { descriptor ->
               (holder.value.owner as ResolverComponents).index.resolve(holder.index, descriptor as CallableDescriptor)
           }
           ScopeLists.normalize(scopes).toTypedArray<DeclarationScope>()
       }
       19 -> {
           val handler = capture as ChangeHandler5
           val options = handler.value
           val changed = ValueOptions()
           // Builds a fresh ValueOptions whose observable fields start from the current values in
           // options.
           val fields = ValueOptions::class.java.declaredFields
           for (field in fields) {
               // Static fields are skipped because they belong to the class, not to the options
               // instance being copied.
               if ((field.modifiers and Modifier.STATIC) != 0) continue
               field.isAccessible = true

               // A field that is not an ObservableProperty, or that is null, keeps the value the
               // new ValueOptions was constructed with.
               val value = field.get(options) as? ObservableProperty<*> ?: continue

               // Neither the check nor the property reference is used further.
               field.name.startsWith("is")
               PropertyReference(
                   ValueOptions::class,
                   field.name,
                   "get${field.name.replaceFirstChar { c -> c.uppercaseChar() }}"
               )

               // Each copied property is built with the current value and with changed as its
               // second argument, not with the original options.
               field.set(changed, ObservableProperty(value.value, changed))
           }
           // The configurator runs on the copy before value is set to true, and the copy is then
           // wrapped in a new ChangeHandler5.
           OptionsConfigurator(changed)
           changed.value = true
           ChangeHandler5(changed)
       }
       20 -> (capture as ReceiverHolder).type
       21 -> collectTypeArguments()
       22 -> collectTypeArguments()
       23 -> collectDescriptors()
       24 -> (capture as TypeHolder).collectTypeArguments().index()
       25 -> collectDescriptors()
       26 -> collectNames()
       27 -> collectNames()
       28 -> collectTypeArguments()
       else /* 29 */ -> NameCollection((capture as ContainerHolder).collectNames())
    }

    /**
     * Only index 16 reads a retention argument. Any other index is treated as a target annotation.
     */
    fun annotationArguments(): Map<*, *> = when (index) {
        16 -> {
            val argument = (capture as RetentionAnnotation).argument
            // An argument that is not an enum, or an entry name missing from retentionNames, gives
            // null, and the method then returns an empty map.
            val retention = (argument as? EnumArgument)?.let { enumArgument ->
                ComputedClassValue.retentionNames[
                    Name.identifier((enumArgument as EnumArgumentImpl).entry.name).asString()
                ] as RetentionKind?
            }
            val value = retention?.let {
                EnumValue(ClassId.topLevel(StandardFqNames.annotationRetention), Name.identifier(it.name))
            }
            value?.let { mapOf(OwnerLocator.retentionName to it) } ?: emptyMap<Any?, Any?>()
        }
        else -> {
            val argument = (capture as TargetAnnotation).argument
            // A multi-valued argument is resolved in full, while a single enum argument is wrapped
            // in a one-element list. Any other argument gives an empty map.
            val targets = when (argument) {
                is ValueProvider -> ComputedClassValue.getType(argument.resolveAll())
                is EnumArgument -> ComputedClassValue.getType(listOf(argument))
                else -> null
            }
            targets?.let { mapOf(OwnerLocator.targetName to it) } ?: emptyMap<Any?, Any?>()
        }
    }

    /**
     * Index 9 maps upper bounds, 21 builds comparison supertypes, 22 generates overrides, and any
     * other index is treated as 28.
     */
    fun collectTypeArguments(): List<Any?> = when (index) {
            9 -> {
                val descriptor = (capture as DescriptorHolder).index
                descriptor.upperBounds.map { WrappedType(it, null) }
            }
            21 -> {
                val builder = capture as KotlinBuiltIns
                // Comparable is parameterized with an in-projection of the captured type, and it
                // is always the first element.
                val result = arrayListOf(
                    builder.builtIns.find("Comparable").defaultType
                        .replace(listOf(TypeArgument(builder.type, Variance.IN_VARIANCE)))
                )
                val module = builder.module
                val signedTypes = listOf(
                    module.builtIns.primitiveType(PrimitiveKind.INT),
                    module.builtIns.primitiveType(PrimitiveKind.LONG),
                    module.builtIns.primitiveType(PrimitiveKind.BYTE),
                    module.builtIns.primitiveType(PrimitiveKind.SHORT)
                )
                // Number is added only when one of the signed types is possible
                if (signedTypes.any { it in builder.names }) {
                    result.add(builder.builtIns.find("Number").defaultType)
                }
                result
            }
            22 -> {
                val superTypes = capture as SuperTypes
                val types = superTypes.supertypes()
                val supertypes = ArrayList<Any?>(3)
                val members = mutableListOf<Any?>()
                // Collects the members of every direct supertype of the owner before grouping them
                // by name.
                val superType = superTypes.owner.typeConstructor().supertypes
                for (superTypeX in superType) {
                    val scope = superTypeX.scope()
                    members.addAll(scope.members())
                }
                val collectedFunctions = members.filterIsInstance<ContainerHolderBase>()
                val groupedByName = collectedFunctions.groupBy { it.name }
                for ((name, membersWithSameName) in groupedByName) {
                    // Within each name group, members are split by whether they are PrimitiveType.
                    // Only that split receives the types that share the name, and the other split
                    // gets an empty list.
                    for ((isExtensionFun, funs) in membersWithSameName.groupBy { it is PrimitiveType }) {
                        OverrideResolver.instance.generateOverrides(
                            name,
                            funs,
                            if (isExtensionFun)
                                types.filter { (it as PrimitiveType).name == name }
                            else
                                emptyList(),
                            superTypes.owner,
                            ChangeHandler(supertypes, superTypes)
                        )
                    }
                }
                // Whatever is added to supertypes through the handler is compacted and placed
                // ahead of types in the result.
                ListCompaction.compact(supertypes) + types
            }
            else /* 28 */ -> {
                val arguments = capture as ArgumentsHolder
                val registry = arguments.holder.index as ComponentRegistry
                registry.index.resolve(arguments.name, arguments.holder.capture as LogHolder).toList()
            }
        }

    /**
     * Index 26 collects names from supertypes and class data. Any other index follows the 27 path,
     * which can return null.
     */
    fun collectNames(): Set<*>? = when (index) {
        26 -> {
            val moduleHolder = capture as ModuleHolder
            val result = HashSet<Any?>()
            val holder = moduleHolder.holder as DeserializedClassView
            val supertypes = (holder.typeConstructor as SupertypeSource).resolve()
            // Only function and property members of the resolved supertypes contribute. The
            // HashSet removes names that repeat across supertypes.
            supertypes.forEach { supertype ->
                (supertype.scope().members()).forEach { descriptor ->
                    if (descriptor is FunctionMember || descriptor is PropertyMember) {
                        result.add(descriptor.name)
                    }
                }
            }
            val proto = holder.classProto
            val context = holder.context
            // Function and property names in the class data are stored as indexes and are looked
            // up through the context's name table.
            proto.functionList.forEach { functionDesc ->
                result.add(NameTables.nameOf(context.capture as LogHolder, functionDesc.nameIndex))
            }
            proto.propertyList.forEach { propertyDesc ->
                result.add(NameTables.nameOf(context.capture as LogHolder, propertyDesc.nameIndex))
            }
            result + result
        }
        else /*27*/ -> {
            val descriptor = capture as ClassDescriptor2
            // If extraNames is null, the whole result is null. Otherwise the result is the union
            // of known names, the keys of index.index and the extra names.
            descriptor.extraNames()?.let { names ->
                descriptor.knownNames() + descriptor.index.index.keys + names
            }
        }
    }

    fun collectDescriptors(): Collection<*> = when (index) {
        23 -> {
            val classHolder = capture as ClassHolder2
            classHolder.filterMembers(classHolder.value.members())
        }
        else -> {
            // Nested class ids and excluded ids are dropped, and each remaining id contributes
            // only its short name.
            val fqNames = (capture as ClassDataHolder).let { holder ->
                holder.classData.classes.keys.filter { classId ->
                    !classId.isNested()
                            && !(ClassExclusions
                        .excluded
                        .contains(classId))
                }.map { it.shortName() }
            }
            fqNames
        }
    }

    /**
     * Index 11 reads the scope from a module capability. Any other index is treated as 13 and
     * calls the stored factory with its stored argument.
     */
    fun resolveScope(): DeclarationScope = when (index) {
        11 -> ((capture as ModuleDescriptorHolder).capability(ListUtils2.capabilityKey) as ScopeCapability).scope
        else -> {
            val scopeFactory = capture as ScopeFactory
            scopeFactory.factory.invoke(scopeFactory.argument) as DeclarationScope
        }
    }
}
