package unnamed

data class ShowErrorStartingRobotAlertEvent private constructor(
        val reason: String,
        val reasonResId: Int?,
        val passiveBtnCallback: () -> Unit) : RobotDialogEvent() {

    /**
     * Public callers cannot supply the passive button callback; it is always
     * IndexedSupplier.SUPPLIER_14's (a Unit supplier: a callback that does nothing;
     * IndexedSupplier is still left out).
     */
    constructor(reason: String, reasonResId: Int?) : this(reason, reasonResId, { })
}
