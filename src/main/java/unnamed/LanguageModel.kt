package unnamed

data class LanguageModel(
	val languageName: String,
	val languageTwoLettersRegionCode: String,
	val languageTwoLettersLanguageCode: String,
	val languageSelectionTitle: String,
	val languageSelectionSubTitle: String,
	val languageSelectionButtonNextText: String,
	val languageSelectionButtonConfirmText: String,
	val languageIntResource: Int,
	val languageSelected: Boolean
) : Cloneable {

	/** The two-letter language code (the site's path segment, the language sent to the servers). */
	val code: String get() = languageTwoLettersLanguageCode

	/** The two-letter language code, as a locale names it. */
	val language: String get() = languageTwoLettersLanguageCode

	/**
	 * The copy is shallow, so every field value is shared with the original instance.
	 */
	public override fun clone(): Any = super.clone() as LanguageModel
}
