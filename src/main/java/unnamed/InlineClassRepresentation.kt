package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Representation of an inline class: a single underlying property together with its type.
 */
class InlineClassRepresentation(
  val underlyingPropertyName: Name,
  val underlyingType: ExtendedMarker,
) : ClassRepresentation() {
  /**
   * Always exactly one pair, because an inline class wraps a single underlying property.
   */
  override fun getUnderlyingPropertyNamesToTypes(): List<Pair<Name, ExtendedMarker>> =
    listOf(underlyingPropertyName to underlyingType)

  /**
   * Only the one underlying property name can match; every other name returns false.
   */
  override fun containsPropertyName(name: Name) = underlyingPropertyName == name

  override fun toString(): String =
    "InlineClassRepresentation(underlyingPropertyName=$underlyingPropertyName, underlyingType=$underlyingType)"
}
