/*
 * Holds a member name and descriptor, rendered as "name:desc".
 */
package unnamed

data class NameAndType(
    override val name: String,
    override val desc: String
) : MemberDescriptor() {

    override fun asString(): String {
        return "$name:$desc"
    }
}
