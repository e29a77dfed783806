/*
 * Turns string and qualified-name indexes into readable names. getQualifiedName and isLocal both
 * go through splitNameParts, which walks from an index up through parent links and collects
 * package and class segments, outermost first.
 */
package unnamed

import java.util.LinkedList

class NameResolver(
    val strings: StringTable,
    val qualifiedNames: QualifiedNameTable,
) : NameTable {
    override fun getString(index: Int): String {
        return strings.getString(index)
    }

    override fun getQualifiedName(index: Int): String {
        val (packageName, relativeClassName, _) = splitNameParts(index)
        val className = relativeClassName.joinToString(".")
        // For example, package parts [kotlin, collections] and class parts [Map, Entry] give
        // kotlin/collections/Map.Entry, while empty package parts give just Map.Entry.
        return if (packageName.isEmpty()) className else packageName.joinToString("/") + "/$className"
    }

    override fun isLocal(index: Int): Boolean {
        return splitNameParts(index).third
    }

    fun splitNameParts(index: Int): Triple<List<String>, List<String>, Boolean> {
        var currentIndex = index

        val packageParts = LinkedList<String>()
        val classParts = LinkedList<String>()

        var isLocal = false

        // A parent index of -1 ends the walk. Because addFirst puts each parent's name before its
        // child's, both lists end up outermost first.
        while (currentIndex != -1) {
            val qualifiedName = qualifiedNames.getQualifiedName(currentIndex)

            val nameString = strings.getString(qualifiedName.shortName)

            // The !! throws if an entry has no kind. A LOCAL entry adds a class segment and marks
            // the whole chain local, while any other unhandled kind adds nothing, though the walk
            // still moves on.
            when (qualifiedName.kind!!) {
                QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    isLocal = true
                    classParts.addFirst(nameString)
                }
                QualifiedNameTable.QualifiedName.Kind.CLASS -> classParts.addFirst(nameString)
                QualifiedNameTable.QualifiedName.Kind.PACKAGE -> packageParts.addFirst(nameString)
                else -> {}
            }

            currentIndex = qualifiedName.parentQualifiedName
        }

        return Triple(packageParts, classParts, isLocal)
    }
}
