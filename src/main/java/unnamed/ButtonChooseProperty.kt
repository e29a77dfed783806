package unnamed

/**
 * Stored under the field name "choose" while the property is called variant.
 */
data class ButtonChooseProperty(
        @field:FieldName("choose") val variant: String
) : BaseProperty()
