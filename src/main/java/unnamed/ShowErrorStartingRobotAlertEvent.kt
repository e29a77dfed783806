package unnamed

data class ShowErrorStartingRobotAlertEvent private constructor(
        val reason: String,
        val reasonResId: Int?,
        val passiveBtnCallback: () -> Unit) : Event() {

    /**
     * Public callers cannot supply the passive button callback; it is always
     * IndexedSupplier.SUPPLIER_14.
     */
    constructor(reason: String, reasonResId: Int?) : this(reason, reasonResId, IndexedSupplier.SUPPLIER_14)
}
