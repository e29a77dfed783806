/*
 * Chooses a web socket host by pinging every configured server in parallel and keeping the fastest
 * one that answered successfully. Each pickBestServer call first reloads the servers from the app
 * data config with their success flags cleared. A lone server is taken without pinging. url stays
 * null until some pick succeeds.
 */
package unnamed

import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.app_data.models.CommonServer
import java.util.Collections
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ServerSelector(
    private val appDataRepository: AppDataRepository,
    private val originProvider: AppDataChecker
) : WebSocketBestSelector {

    private val servers = mutableListOf<CommonServer>()
    private var selectedHost: String? = null

    override val url: String?
        get() = selectedHost

    override suspend fun pickBestServer(): Boolean {
        loadServers()

        if (servers.isEmpty()) return false
        if (servers.size == 1) {
            selectedHost = servers.single().address
            return true
        }

        // A host chosen earlier is kept
        if (!selectedHost.isNullOrEmpty()) return true

        //Servers can't be empty here!
        val deferreds = Collections.synchronizedList(mutableListOf<Deferred<Unit>>())

        servers.forEach { commonServer ->
            val deferred = GlobalScope.async(context = Dispatchers.IO) {
                val useCase: BaseSocketPingUseCase? = SocketPingUseCase
                val data = SocketPingRequest(
                    url = commonServer.address,
                    locale = "",
                    currencyName = "",
                    packageName = "",
                    appTimestamp = ""
                )

                // With no use case or no result, the server counts as failed and gets
                // Long.MAX_VALUE as its time.
                val pingResult = useCase?.invoke(data)
                val success = pingResult?.isSuccess ?: false

                commonServer.connectionTime = pingResult?.time?.toLong() ?: Long.MAX_VALUE
                commonServer.success = success
            }
            deferreds.add(deferred)
        }

        // The pings write times and flags on IO threads, so all of them must finish before
        // comparing.
        deferreds.awaitAll()

        // Only successful servers compete; with times 120 and 80 the 80 one wins, and if none
        // succeeded, false is returned and the earlier host stays.
        val bestServer = servers
            .filter { it.success == true }
            .minByOrNull { it.connectionTime }

        if (bestServer == null) return false
        selectedHost = bestServer.address

        return true
    }

    private suspend fun loadServers() {
        val config: CommonConfig = appDataRepository.stateA.awaitFirst()
        val loaded = config.serversList.onEach { server ->
            server.success = null
        }
        // Each round compares the config's servers once, not again the copies of earlier rounds
        servers.clear()
        servers.addAll(loaded)
    }
}
