/*
 * Holds an id plus nullable rate, strike time and time, all private.
 */
package com.api.core.backend.repositories.assets.models

class CommonAssetRate {
    private var id:Long = 0
    private var rate:Double? = null
    private var strikeTime:Long? = null
    private var time:Double? = null
}
