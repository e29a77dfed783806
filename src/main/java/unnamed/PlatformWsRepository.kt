package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.UserProfileKey as MapEntry

class PlatformWsRepository(
    private val urlsProvider: UrlsProvider
) : KeyedDataSource {

    override val key: MapEntry
        get() = MapEntry.PLATFORM_WS

    override val delegate: Flow<String>
        get() = flow {
            emit(urlsProvider.traderoomUrl)
        }
}
