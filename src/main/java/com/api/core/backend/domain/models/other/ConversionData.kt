/*
 * Value object for three affiliate fields, with equality, hashing and text form written by hand
 * over all three.
 */
package com.api.core.backend.domain.models.other

import unnamed.TextUtils2

class ConversionData(affId: Long, affTrack: String, affModel: String) {
    private val affId: Long = affId
    private val affTrack: String = affTrack
    private val affModel: String = affModel
    override fun hashCode(): Int {
        // The seed is affId's hash times 31, and affTrack is folded in through
        // TextUtils2.hashCombine with factor 31; affModel's hash is then added with no further
        // multiplier.
        var result = TextUtils2.hashCombine(affTrack, affId.hashCode() * 31, 31)
        result = affModel.hashCode() + result
        return result
    }

    override fun toString(): String {
        // Gives text such as ConversionData(affId=5, affTrack=t, affModel=m).
        val sb = StringBuilder("ConversionData(affId=")
        sb.append(this.affId)
        sb.append(", affTrack=")
        sb.append(this.affTrack)
        sb.append(", affModel=")
        sb.append(this.affModel)
        sb.append(')')
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversionData) return false
        if (this.affId != other.affId) return false
        if (this.affTrack != other.affTrack) return false
        if (this.affModel != other.affModel) return false
        return true
    }


}
