package unnamed

class CountryIdResolver(
    private val appDataRepository: AppDataRepository,
    private val languageList: LanguageList,
    private val getCountriesUseCase: GetCountriesUseCase
) {
    suspend fun resolveCountryId(): Int {
        val countries = getCountriesUseCase.getCountries()
        return countries.firstOrNull {
            // The configured country wins, else the app language's region (a country code, uppercased); matching is exact
            // and case-sensitive. Returns 0 when nothing matches.
            it.name == (appDataRepository.currentConfig.value?.country ?: languageList.current().languageTwoLettersRegionCode.uppercase())
        }?.id ?: 0
    }
}
