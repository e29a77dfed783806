package unnamed

/** A form binding's submit handler: [sourceId] names the view that submitted. */
interface OnSubmitFormListener {
    fun onSubmitForm(sourceId: Int)
}
