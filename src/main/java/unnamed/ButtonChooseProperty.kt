/*
 * Holds a variant string that Gson reads from the JSON key "choose".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ButtonChooseProperty(
        @field:SerializedName("choose") val variant: String
) : BaseProperty()
