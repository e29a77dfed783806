/*
 * Filters members: DECLARED accepts those whose entries are real, INHERITED the rest.
 */
package unnamed

enum class MemberScope {
    DECLARED, INHERITED
    ;

    fun accept(member: MutableGraphMap): Boolean {
        val declared = member.entries.isReal
        return declared == (this == DECLARED)
    }
}
