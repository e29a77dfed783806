package unnamed

data class ShowErrorStartingRobotAlertEvent private constructor(
        val reason: String,
        val reasonResId: Int?,
        val passiveBtnCallback: () -> Unit) : Event() {

    /**
     * Public callers cannot supply the passive button callback; it is always
     * IndexedSupplier.SUPPLIER_14 (a Unit supplier, invoked through a Kotlin lambda since the Java class is a raw Function0).
     */
    constructor(reason: String, reasonResId: Int?) : this(reason, reasonResId, { IndexedSupplier.SUPPLIER_14.invoke() })
}
