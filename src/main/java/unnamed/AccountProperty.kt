package unnamed

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Serialized under the key "account" through JsonName.
 */
data class AccountProperty(@field:JsonName("account") val account: String) :
    BaseProperty() {
}
