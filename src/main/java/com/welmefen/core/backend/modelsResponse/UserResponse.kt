/*
 * Turns a websocket profile reply into the shared CommonUser model. Gson fills Message's profile
 * from the result key, and every field of Profile is nullable. toCommon passes the parsed message
 * to toCommonUser, or an empty one when none arrived, and toCommonUser fills each CommonUser field
 * from the profile or from a fixed value. Message and Profile compare and hash field by field.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.repositories.user.models.common.CommonUser
import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import java.util.Locale
import com.google.gson.annotations.SerializedName
import unnamed.ProfileResult

class UserResponse : WebSocketResponseImpl<UserResponse.Message>(), ProfileResult {
    /**
     * toCommonUser multiplies created by 1000, so a created of 1,600 gives a registerTime of
     * 1,600,000, and a missing value gives 0. Locale.ROOT keeps the uppercasing the same whatever
     * the device's default locale is.
     */
    class Message {
        /**
         * Read from the result key, and null when that key is absent. toCommonUser then falls back
         * to a default for every field.
         */
        @SerializedName("result")
        private var profile = null as Profile?

        fun toCommonUser(): CommonUser {
            // Only id, email, nickname, country, currency, created and isVerified come from the
            // profile. Signs are fixed to "$", currencies to "USD", balances and ids to 0, and the
            // bet limits to -1.
            return CommonUser(
                id = profile?.id ?: 0L,
                email = profile?.email ?: "",
                nickname = profile?.nickname ?: "",
                country = profile?.country ?: "",
                currencySign = "$",
                demoCurrencySign = "$",
                currencyCode = profile?.currency ?: "",
                demoCurrencyCode = "usd".uppercase(Locale.ROOT),
                recommendedDepositCurrencyCode = "usd".uppercase(Locale.ROOT),
                realBalance = 0.0,
                demoBalance = 0.0,
                realBalanceId = 0,
                demoBalanceId = 0,
                emailConfirm = true,
                registerTime = (profile?.created ?: 0L) * 1000,
                isVerified = profile?.isVerified ?: false,
                avatarUrl = "",
                minBet = -1,
                maxBet = -1
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false

            // Equality uses Profile.equals, so two messages match when their profiles match field
            // by field or both are null.
            if (profile != other.profile) return false

            return true
        }

        override fun hashCode(): Int {
            return profile.hashCode()
        }

        override fun toString(): String {
            return "Message(profile=$profile)"
        }

    }

    /**
     * Fields are nullable so that a partial profile still parses. The flag key maps to country and
     * kyc_confirmed maps to isVerified. Nulls are replaced only later, in toCommonUser.
     */
    class Profile {
        var id = null as Long?

        var email = null as String?

        var nickname = null as String?

        @SerializedName("flag")
        var country = null as String?

        var currency = null as String?

        var created = null as Long?

        @SerializedName("kyc_confirmed")
        var isVerified = null as Boolean?

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Profile) return false

            if (id != other.id) return false
            if (email != other.email) return false
            if (nickname != other.nickname) return false
            if (country != other.country) return false
            if (currency != other.currency) return false
            if (created != other.created) return false
            if (isVerified != other.isVerified) return false

            return true
        }

        /**
         * Null fields hash as 0 through Kotlin's nullable hashCode, so a profile with every field
         * missing hashes to 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + email.hashCode()
            result = 31 * result + nickname.hashCode()
            result = 31 * result + country.hashCode()
            result = 31 * result + currency.hashCode()
            result = 31 * result + created.hashCode()
            result = 31 * result + isVerified.hashCode()
            return result
        }

        override fun toString(): String {
            return "Profile(" +
                    "id=$id, " +
                    "email=$email, " +
                    "nickname=$nickname, " +
                    "country=$country, " +
                    "currency=$currency, " +
                    "created=$created, " +
                    "isVerified=$isVerified)"
        }

    }

    /**
     * Read from the request_id key, and null when that key is absent.
     */
    @SerializedName("request_id")
    override var requestId: String? = null

    override fun toCommon(): Any {
        // With no message, an empty Message gives a user with id 0, an empty email, nickname,
        // country and currency code, a registerTime of 0 and isVerified false.
        return (message ?: Message()).toCommonUser()
    }
}
