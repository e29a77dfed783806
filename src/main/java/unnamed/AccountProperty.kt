package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Serialized under the key "account" through SerializedName.
 */
data class AccountProperty(@field:SerializedName("account") val account: String) :
    BaseProperty() {
}
