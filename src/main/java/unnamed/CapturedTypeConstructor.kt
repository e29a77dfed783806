/*
 * Models a captured type projection as a type constructor that is not denotable, has no parameters
 * and no declaration, and has one supertype taken from the projection.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns

/**
 * Type constructor of a captured type projection.
 */
class CapturedTypeConstructor(override val projection: TypeProjection) : TypeConstructorApi {
    var typeBound: TypeConstructor? = null

    init {
        // The projection kind is read but not checked.
        projection.projectionKind
        Variance.INVARIANT
    }

    /**
     * Taken from the projected type's constructor, so the nullable Any used below comes from the
     * same built-ins as the projection.
     */
    override val builtIns: KotlinBuiltIns
        get() = projection.type.constructor.builtIns

    override val parameters: List<Nothing?>
        get() = EmptyLists.parameters


    /**
     * For example, an out-projection of T gives supertype T, and any other kind, such as in or
     * invariant, gives nullable Any.
     */
    override val supertypes: Collection<AbstractEquatableModel>
        get() = ListUtils.singletonList2(
            if (projection.projectionKind == Variance.OUT_VARIANCE) projection.type else builtIns.nullableAnyType)

    override val declarationDescriptor: SettingsSource?
        get() = null

    override val isDenotable: Boolean
        get() = false

    override fun toString(): String = "CapturedTypeConstructor($projection)"
}
