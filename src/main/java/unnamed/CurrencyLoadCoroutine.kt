package unnamed

import com.api.core.backend.repositories.currency.models.CommonCurrency
import java.util.Locale

private suspend fun CurrencyListManager.loadSelectedCurrency() {
    val commonCurrency: CommonCurrency? = loadCurrencies().firstOrNull()
    // The first loaded currency becomes the selection. If none is loaded, a selected US dollar
    // entry is used instead.
    val selectableCurrency: RegistrationCurrency = commonCurrency?.let {
        CurrencyListManager.toSelectableCurrency(commonCurrency = it, isSelected = true)
    } ?:
    RegistrationCurrency("$", "usd".uppercase(Locale.ROOT), "USD", true)
    selectedCurrency = selectableCurrency
}
