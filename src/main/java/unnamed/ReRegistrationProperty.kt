package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are private, so values are read only through the data class members.
 */
data class ReRegistrationProperty(
    @JsonField("from")
    private val from: String,
    @JsonField("question_text")
    private val question: String?,
) : BaseProperty()
