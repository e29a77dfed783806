/*
 * Serves the traderoom URL under the PLATFORM_WS key; each access builds a new cold flow that
 * reads the URL only when collected.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlatformWsRepository(
    private val urlsProvider: UrlsProvider
) : KeyedDataSource {

    override val key: UserProfileKey
        get() = UserProfileKey.PLATFORM_WS

    override val delegate: Flow<String>
        get() = flow {
            emit(urlsProvider.traderoomUrl)
        }
}
