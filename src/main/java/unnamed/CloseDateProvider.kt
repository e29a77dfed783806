/*
 * A preference use case whose nullable Long value is stored under the review-dialog close time
 * key.
 */
package unnamed

class CloseDateProvider(preferencesRepository: PreferencesRepository) : PreferenceUseCase<Long?>(preferencesRepository) {

    private val reviewDialogCloseTimeKey: PreferenceKey<Long?> = PreferenceKeys.create("time_when_review_dialog_close")

    override val key: PreferenceKey<Long?> = reviewDialogCloseTimeKey

}
