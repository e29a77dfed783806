/*
 * Describes a property by its getter and optional setter signature, and names it after the getter.
 */
package unnamed

class PropertySignatureHolder(
    val getterSignature: MethodSignature,
    val setterSignature: MethodSignature?
) : MemberSignature() {
    override val name: String
        get() = getterSignature.name
}
