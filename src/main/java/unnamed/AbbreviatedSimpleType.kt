/*
 * Wraps a delegate type together with an abbreviation type, and answers each transformation with a
 * new AbbreviatedSimpleType rather than changing the current one. Nullability changes and
 * refinement apply to both parts. Attribute and delegate replacement touch only the delegate and
 * carry the abbreviation over as it is.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

class AbbreviatedSimpleType(override val delegate: KotlinType, val abbreviation: KotlinType) : abstractSimpleKotlinType() {

    override fun replaceDelegate(delegate: KotlinType): abstractSimpleKotlinType = AbbreviatedSimpleType(delegate, abbreviation)

    override fun replaceAttributes(newAttributes: AnnotationIndex): KotlinType = AbbreviatedSimpleType(delegate.replaceAttributes(newAttributes), abbreviation)

    override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): AbbreviatedSimpleType {
        val refinedDelegate = kotlinTypeRefiner.transform(delegate) as KotlinType
        val refinedAbbreviation = kotlinTypeRefiner.transform(abbreviation) as KotlinType
        return AbbreviatedSimpleType(refinedDelegate, refinedAbbreviation)
    }

    override fun makeNullableAsSpecified(newNullability: Boolean) = AbbreviatedSimpleType(
        delegate.makeNullableAsSpecified(newNullability),
        abbreviation.makeNullableAsSpecified(newNullability)
    )
    /**
     * Both nullability entry points share one path, so the delegate and the abbreviation always
     * end up with the same nullability.
     */
    override fun makeNullable(newNullability: Boolean): UnwrappedType = makeNullableAsSpecified(newNullability)

    /**
     * Both refine entry points go through refineType, so either one refines the delegate and the
     * abbreviation together.
     */
    override fun refineKotlinType(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType = refineType(kotlinTypeRefiner)
    override fun refineSimpleType(kotlinTypeRefiner: KotlinTypeRefiner): AbstractEquatableModel = refineType(kotlinTypeRefiner)
}
