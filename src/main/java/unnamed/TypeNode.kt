/*
 * A type linked to its parent node, which is null at the root.
 */
package unnamed

class TypeNode(
    val type: TypeInfo,
    val parent: TypeNode?
)
