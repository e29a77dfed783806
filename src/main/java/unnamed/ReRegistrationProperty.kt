/*
 * Data property that Gson maps from the JSON keys from and question_text; the question is
 * nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ReRegistrationProperty(
    @SerializedName("from")
    private val from: String,
    @SerializedName("question_text")
    private val question: String?,
) : BaseProperty()
