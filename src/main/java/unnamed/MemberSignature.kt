/*
 * Pairs a member name with its descriptor; asString joins them with no separator.
 */
package unnamed

data class MemberSignature(
    override val name: String,
    override val desc: String,
) : MemberDescriptor() {
    override fun asString(): String = name + desc
}
