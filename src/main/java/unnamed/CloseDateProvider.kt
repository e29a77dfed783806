package unnamed

class CloseDateProvider(preferencesRepository: PreferencesRepository) : PreferencesViewModel(preferencesRepository) {

    private val reviewDialogCloseTimeKey: PreferenceKey<Long?> = longPreferenceKey("time_when_review_dialog_close")

    /**
     * The inherited key points at the review dialog close time preference.
     */
    override val key: PreferenceKey<Long?> = reviewDialogCloseTimeKey

}
