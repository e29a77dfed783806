/*
 * Passes an entry's promo code to the deeplink handler, throwing NullPointerException when either
 * is null.
 */
package unnamed

internal suspend fun scopedLoad(owner: DeeplinkOwner, entry: LoadEntityEntry?) {
    owner.deeplinkHandler.handleDeeplink(
        entry?.promoCode!!
    )
}
