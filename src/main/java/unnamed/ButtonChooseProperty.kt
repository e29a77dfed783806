package unnamed

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Stored under the field name "choose" while the property is called variant.
 */
data class ButtonChooseProperty(
        @field:FieldName("choose") val variant: String
) : BaseProperty()
