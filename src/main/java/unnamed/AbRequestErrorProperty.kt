/*
 * Gson-mapped error payload holding the JSON "name" and "message" string fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AbRequestErrorProperty(
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("message")
    val message: String
) : ErrorBase()
