/*
 * Builds the error for an illegal header character; kind 1 labels it a value, any other kind a
 * name.
 */
package unnamed

class InvalidHeaderException(name: String, pos: Int, kind: Int): kotlin.IllegalArgumentException(when(kind){1 -> "Header value '" + name + "' contains illegal " + "character '" + name[pos] + "' (code " + (0xff and name[pos].code) + ")"; else -> "Header name '" + name + "' contains illegal " + "character '" + name[pos] + "' (code " + (0xff and name[pos].code) + ")"})
