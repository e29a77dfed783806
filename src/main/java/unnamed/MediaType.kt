/*
 * Represents a media type as a type, a subtype and header parameters, kept as a HeaderValue with
 * its full text; the shorter constructors build that text as type/subtype. matches checks it
 * against a pattern in which "*" accepts any type, subtype, parameter name or value. equals and
 * hashCode ignore the case of type and subtype but compare parameters exactly. withCharset gives a
 * copy carrying a charset parameter.
 */
package unnamed

import java.util.Locale

class MediaType(parameters: List<HeaderValueParam>, val type: String, val subtype: String,
                fullType: String) : HeaderValue(fullType, parameters) {
    companion object {
        val WILDCARD = MediaType(listOf(), "*", "*")
    }

    constructor(parameters: List<HeaderValueParam>, contentType: String, contentSubtype: String) :
            this(parameters, contentType, contentSubtype, "$contentType/$contentSubtype")

    constructor(type: String, subtype: String) : this(listOf(), type, subtype)

    fun matches(pattern: MediaType): Boolean {
        if (pattern.type != "*" && !pattern.type.equals(type, ignoreCase = true))
            return false

        if (pattern.subtype != "*" && !pattern.subtype.equals(subtype, ignoreCase = true))
            return false

        // Every pattern parameter must be met, but parameters found only on this type never cause
        // a mismatch.
        for ((name, value) in pattern.parameters) {
          if (name == "*") {
            if (value == "*") {
              // Full wildcard. All parameters values are allowed
              continue
            }

            // Wildcard name. Match any parameter value.
            if (parameters.none { it.value.equals(value, ignoreCase = true) })
              return false
          } else {
            // Normal
            if (value != "*") {
              if (!parameter(name).equals(value, ignoreCase = true)) return false
            } else {
              // We need any(!) value of that parameter
              if (parameter(name) == null) return false
            }
          }
        }

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (other is MediaType) {
            return type.equals(other.type, ignoreCase = true) && subtype.equals(other.subtype, ignoreCase = true) && parameters == other.parameters
        }

        return false
    }

    override fun hashCode(): Int {
        // Lowercasing with Locale.ROOT puts types that are equal ignoring case on the same hash,
        // as equals requires.
        var result = type.lowercase(Locale.ROOT).hashCode()
        result += 31 * result + subtype.lowercase(Locale.ROOT).hashCode()
        result += 31 * parameters.hashCode()
        return result
    }

    fun withCharset(value: String): MediaType {
        if (parameters.any { (k, v) -> k.equals("charset", ignoreCase = true) && v.equals(value, ignoreCase = true) }) return this
        val newParams = parameters + HeaderValueParam("charset", value)
        return MediaType(newParams, type, subtype, content)
    }
}
