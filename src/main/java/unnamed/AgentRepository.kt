package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The support chat's agents as the websocket reports them: each agent's last status text by id,
 * and whether one of them is online (its status is [STATUS_ONLINE]).
 */
class AgentRepository {

    private val statuses = LinkedHashMap<String, String>()
    private val online = MutableLiveData(false)

    /** Records [status] (e.g. "online", "away", "offline") for the agent [agentId]. */
    @Synchronized
    fun update(agentId: String, status: String) {
        statuses[agentId] = status
        publish()
    }

    /** A message about all agents: [type] "agents" with [text] "online"/"offline" sets them all. */
    @Synchronized
    fun handleMessage(type: String, text: String) {
        if (type == TYPE_AGENTS) {
            for (id in statuses.keys) statuses[id] = text
            if (statuses.isEmpty()) statuses[ALL_AGENTS] = text
            publish()
        }
    }

    /** An agents message without content: no agent is available. */
    @Synchronized
    fun handleEmptyMessage() {
        statuses.clear()
        publish()
    }

    /** Whether an agent is online now, and its changes. */
    fun hasAgentOnline(): LiveData<Boolean> = online

    private fun publish() {
        online.postValue(statuses.values.any { it == STATUS_ONLINE })
    }

    companion object {
        const val STATUS_ONLINE = "online"
        const val TYPE_AGENTS = "agents"
        private const val ALL_AGENTS = ""
    }
}
