package unnamed

import com.google.gson.annotations.SerializedName

/** The success_registration event's properties: who brought the user, where from, and how they signed up. */
data class RegistrationProperty(
    @field:SerializedName("aff_id") val affiliateId: String,
    @field:SerializedName("country") val country: String,
    @field:SerializedName("sub_id") val subId: String?,
    @field:SerializedName("currency") val currency: String,
    @field:SerializedName("place") val place: String,
    @field:SerializedName("method") val method: String
) : BaseProperty()
