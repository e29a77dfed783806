/*
 * Builds the currency choices for registration and tracks the chosen one in selectedCurrency.
 * loadCurrencies reads the first value of the repository's result and config flows. It keeps
 * currencies valid for registration, orders them by category index, and drops crypto when the
 * provider reports it disabled. selectCurrency and buildCurrencyItems both reload this list. Items
 * are matched by symbol.
 */
package unnamed

import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.currency.models.CommonCurrencies
import com.api.core.backend.repositories.currency.models.CommonCurrency
import kotlinx.coroutines.flow.first

class CurrencyListManager(
    val appDataRepository: AppDataRepository,
    val cryptoEnablementProvider: CryptoEnablementProvider
) :  CurrencyListContract{
    var selectedCurrency :RegistrationCurrency? = null

    /**
     * For example, code "EUR" with symbol "€" gives the name "€", while code "USDT" always gives
     * the name "USDT".
     */
    fun toSelectableCurrency(currency: CommonCurrency, isSelected: Boolean): RegistrationCurrency {
        return RegistrationCurrency(
            symbol = currency.symbol,
            code = currency.code,
            name = if (StringUtils.isEqual(currency.code,"USDT")) "USDT" else currency.symbol,
            isSelected = isSelected,
        )
    }
    private suspend fun loadCurrencies():MutableList<CommonCurrency> {
        val resultFlow: CommonCurrencies = appDataRepository.resultFlow.first()
        val list= resultFlow.currency.filter {
            it.validForRegistration
        }.sortedWith(Comparator { o1, o2 ->
            o1!!.category!!.index.compareTo(o2!!.category!!.index)
        })
            .toMutableList()
        val config=appDataRepository.configFlow
            .first() as CommonConfig

        if(! cryptoEnablementProvider.isEnabled(config)
        ){
            list.removeAll { it.isCrypto }
        }
        return list
    }
    suspend fun selectCurrency(currencyCode:RegistrationCurrency){
        val currencyList= loadCurrencies();
        // A symbol that is not in the current list makes the call return early, leaving any
        // earlier selection in place.
        if(!currencyList.map {
             it.symbol
        }.contains(currencyCode.symbol)){
            return
        }
        selectedCurrency=currencyCode
    }
    suspend fun buildCurrencyItems():List<RegistrationCurrency> {
        val iterable = loadCurrencies();
        val collectionSizeOrDefault: Int =
            CollectionUtils.mapSize(iterable, 10)
        val arrayList: ArrayList<RegistrationCurrency> =
            ArrayList<RegistrationCurrency>(collectionSizeOrDefault)
        for (item in iterable) {
            var symbol= item.symbol

            // runBlocking blocks the calling thread until SelectCurrencyJob finishes; once
            // selectedCurrency is set, later items skip this step.
            if( this.selectedCurrency==null){
                // Make sure a selection exists before comparing against it
                CoroutineLauncher.runBlocking( SelectCurrencyJob(this,null))
            }
            // With the symbol "$" selected and items "$" and "€", only the first item is marked
            // selected; an empty list runs no job and returns empty.
            var selected= selectedCurrency!!.symbol
            arrayList.add(toSelectableCurrency(item, symbol == selected))
        }
        return arrayList

    }
}
