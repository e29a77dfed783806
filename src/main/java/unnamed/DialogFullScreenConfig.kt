/*
 * Fills in a PriorityConfig when this object is invoked as a function: the priority, optional
 * title and message resources, optional argument lists, the mode as style, and buttons via
 * DialogButtonHelper with the request code and wrapped callback, then turns off both ways of
 * cancelling.
 */
package unnamed

class DialogFullScreenConfig(
    private val mode: Int,
    private val requestCode: Int,
    private val firstResId: Int?,
    private val secondResId: Int?,
    private val firstArgs: List<*>?,
    private val secondArgs: List<*>?,
    private val callback: () -> Unit,
) : (PriorityConfig) -> Unit {
    override fun invoke(params: PriorityConfig) {
        params.priority = DialogResources.networkErrorDialogBackground
        firstResId?.let(params::setTitle)
        secondResId?.let(params::setMessage)
        params.properties.apply {
            // A null list leaves the properties' existing value in place.
            this@DialogFullScreenConfig.firstArgs?.let {
                this.firstArgs = it
            }
            this@DialogFullScreenConfig.secondArgs?.let {
                this.secondArgs = it
            }
            params.setStyle(mode)
            DialogButtonHelper.appendThreeAndBuild(
                params,
                requestCode,
                CallbackWrapper(callback, 12),
            )
            isCancelable = false
            isCanceledOnTouchOutside = false
        }
    }
}
