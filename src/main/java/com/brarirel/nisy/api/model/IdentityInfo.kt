/*
 * Holds nine nullable identifier strings that kotlinx.serialization maps to and from a flat
 * object, using each @SerialName as the key.
 */
package com.brarirel.nisy.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no defaults, decoding expects every key to be present, though its value may be null.
 */
@Serializable
data class IdentityInfo(
    @SerialName("tracker_id")val trackerId: String?,
    @SerialName("idfa")val idFirebaseAd: String?,
    @SerialName("firebase_id")val firebaseId: String?,
    @SerialName("aaid")val adId: String?,
    @SerialName("idfv")val idFirebaseVendor: String?,
    @SerialName("app_set_id")val appSetId: String?,
    @SerialName("android_id")val androidId: String?,
    @SerialName("user_id")val userId: String?,
    @SerialName("product_email")val productEmail: String?
)
