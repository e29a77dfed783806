package unnamed

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so any of them may be absent from the JSON.
 */
data class PostOnboardingProperty(
    @field:SerializedName("number") private val number: Int? = null,
    @field:SerializedName("total") private val total: Int? = null,
    @field:SerializedName("title") private val title: String? = null,
) : BaseProperty() {

    /** The post-onboarding start screen's reports give the title as the step's number (PostOnboardingFragment). */
    constructor(number: Int?, total: Int?, title: Int) : this(number, total, title.toString())
}
