/*
 * Adds nothing to CurrencyFetcher; it only passes the repositories and reporter to its
 * constructor.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi

internal class CurrencyViewModel2(
    currencyRepository: CurrencyRepository,
    appDataRepository: AppDataRepository,
    reporterApi: ReporterApi
) : CurrencyFetcher(currencyRepository, appDataRepository, reporterApi)
