package unnamed

import com.google.gson.annotations.SerializedName as JsonName

/** The success_registration event's properties: who brought the user, where from, and how they signed up. */
data class RegistrationProperty(
    @field:JsonName("aff_id") val affiliateId: String,
    @field:JsonName("country") val country: String,
    @field:JsonName("sub_id") val subId: String?,
    @field:JsonName("currency") val currency: String,
    @field:JsonName("place") val place: String,
    @field:JsonName("method") val method: String
) : BaseProperty()
