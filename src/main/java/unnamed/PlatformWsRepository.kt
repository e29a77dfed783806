package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlatformWsRepository(
    private val urlsProvider: UrlsProvider
) : KeyedDataSource<String> {

    override val key: MapEntry
        get() = MapEntry.PLATFORM_WS

    override val repository: Flow<String>
        get() = flow {
            emit(urlsProvider.traderoomUrl)
        }
}
