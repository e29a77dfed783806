/*
 * An immutable pair of an integer code and a name.
 */
package unnamed

class CodeNamePair(val code: Int, val name: String)
