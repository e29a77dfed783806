/*
 * Bundles the router, screen, stories, repository, reporter and open-point providers that the
 * stories feature receives as Dependencies.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi

class StoriesDependencies(
    val router: Router,
    val screensProvider: ScreensProvider,
    val storiesTypeProviderApi: StoriesTypeProviderApi,
    val storiesProvider: StoriesViewModel,
    val storiesRepository: StoriesRepository,
    val reporter: ReporterApi,
    val openPointProvider: OpenPointProvider
) : Dependencies()
