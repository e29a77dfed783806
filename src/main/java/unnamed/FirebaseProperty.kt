/*
 * Gson-mapped name and value pair whose name may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FirebaseProperty(
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val value: String
)
