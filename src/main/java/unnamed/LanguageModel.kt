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

	/**
	 * The copy is shallow, so every field value is shared with the original instance.
	 */
	public override fun clone(): Any = super.clone() as LanguageModel
}
