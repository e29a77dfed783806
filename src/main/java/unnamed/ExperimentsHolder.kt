package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.Channel

/**
 * The experiment groups known so far, by experiment name, and a channel that carries one signal
 * each time they change: subscriptionContinuation sends the signal, and TutorialSuspendLambda's
 * case 0 looks an experiment's group up again on each one (null while the name is absent).
 */
class ExperimentsHolder {
    @JvmField
    val experiments: MutableMap<String, ExperimentValue> = ConcurrentHashMap()

    /** Conflated: signals sent before the reader catches up merge into one re-read. */
    @JvmField
    val channel: Channel<Unit> = Channel(Channel.CONFLATED)
}
