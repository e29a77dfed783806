/*
 * Request naming which option instrument type a commission change refers to.
 */
package com.api.core.backend.repositories.trading.models.common

class CommonCommissionChangedRequest(
    val instrumentType: InstrumentType
) {
    /**
     * Each constant carries a hyphenated type string besides its enum name.
     */
    enum class InstrumentType(var type: String) {
        TURBO("turbo-option"),
        BINARY("binary-option"),
        DIGITAL("digital-option");
    }
}
