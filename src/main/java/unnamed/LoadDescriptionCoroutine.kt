/*
 * Resolves the unavailable-trading text first, waits on the fragment, then sets it on the view.
 */
package unnamed

suspend fun UnavailableTradingFragment.loadDescription(view: AssetTransform) {
    val s = resourceProvider.context
        .getString(StringResources.unavailable_trading_description)
    FragmentAwaiter.await(this)
    view.descriptionText.setText(s)
}
