package unnamed

import com.api.core.backend.repositories.user.models.common.CommonCountryId
import kotlinx.coroutines.CancellationException

/**
 * The trading platform's countries with their ids (the registration sends the user's country by
 * its id, CountryIdResolver), as the platform's user service answers them at a full URL
 * ([UserApiService.getCountries]). The program names no URL for them, so the setting
 * [URL_PROPERTY] (a system property) gives it; without it, or when the request fails, the list is
 * empty and the registration goes out without a country (id 0).
 */
class GetCountriesUseCase(private val userApiService: UserApiService) {

    suspend fun getCountries(): List<CommonCountryId> {
        val url = System.getProperty(URL_PROPERTY)?.trim()
        if (url.isNullOrEmpty()) return emptyList()
        return try {
            userApiService.getCountries(url).countries
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.logError("The countries could not be loaded", e)
            emptyList()
        }
    }

    companion object {
        const val URL_PROPERTY = "countries.url"
    }
}
