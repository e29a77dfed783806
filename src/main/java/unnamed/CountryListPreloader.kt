package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.app_data.models.CommonCountry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Loads the countries (named in the user's language) from the app's server in the background and
 * keeps them, so the screens that list countries show them at once. A load already running is not
 * started again; a failed one leaves the list as it was (null until the first success), and the
 * next call tries again.
 */
class CountryListPreloader(
    private val appRepository: AppRepository,
    private val scope: CoroutineScope = AppScope,
) {
    private val _countries = MutableStateFlow<List<CommonCountry>?>(null)

    /** The countries last loaded, null before the first successful load. */
    val countries: StateFlow<List<CommonCountry>?> = _countries.asStateFlow()

    private var loading: Job? = null

    @Synchronized
    operator fun invoke() {
        if (loading?.isActive == true) return
        loading = scope.launch {
            val result = appRepository.getCountries(Locale.getDefault().language)
            if (result is ResultOk) _countries.value = result.result.countryList
        }
    }
}
