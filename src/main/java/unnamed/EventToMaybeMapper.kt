package unnamed

object EventToMaybeMapper : MaybeTransformBase() {

    public override fun apply(event: Event3): MaybeResult {
        // A null event fails with NullPointerException rather than reaching MaybeJust.
        if (event == null) {
            throw NullPointerException("item is null")
        }
        // Emits the event once and completes.
        return MaybeJust(event)
    }

}
