package unnamed

import com.api.core.backend.domain.models.other.ConversionData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The user's attribution data (affiliate id, track and model) as the backend last answered it
 * (AppsFlyerConversionFetcher sets it; a failed request leaves the earlier value): null until then.
 */
class ConversionDataProvider {

    private val data = MutableStateFlow<ConversionData?>(null)

    val conversionData: StateFlow<ConversionData?> = data.asStateFlow()

    fun set(conversionData: ConversionData) {
        data.value = conversionData
    }
}
