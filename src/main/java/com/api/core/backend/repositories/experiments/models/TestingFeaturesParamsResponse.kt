/*
 * Holds an experiment reply in read-only fields that only reflective deserialization can fill;
 * toString, equals and hashCode all cover the same five fields.
 */
package com.api.core.backend.repositories.experiments.models

class TestingFeaturesParamsResponse  {
    private val statusCode: Int? = null
    private val message: String? = null
    private val error: String? = null
    /**
     * If deserialization runs this initializer and the input has no group, the value stays "A".
     */
    val group: String? = "A"
    private val description: String? = null

    override fun toString(): String {
        return "TestingFeaturesParamsResponse(statusCode=$statusCode, message=$message, error=$error, group=$group, description=$description)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestingFeaturesParamsResponse) return false

        if (statusCode != other.statusCode) return false
        if (message != other.message) return false
        if (error != other.error) return false
        if (group != other.group) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null, so with only group "A" set the result is
        // 31*65 = 2015.
        var result = statusCode.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }


}
