/*
 * Implements a family of one-argument callbacks in a single Function1 class, where the index given
 * at construction picks the branch that invoke runs. The companion holds one shared instance per
 * used index. invoke dispatches on index and, for some branches, delegates to helpers that branch
 * on index again, so a helper's result depends on which instance calls it. Setup branches change
 * the passed settings object in place and return Unit, while branches that only cast their
 * argument act as empty blocks that still throw on an argument of the wrong type.
 */
package unnamed

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.repositories.currency.models.CommonCurrency
import com.api.core.backend.repositories.user.models.common.CommonUser
import com.fensanix.sdk.model.pojo.response.Response

/**
 * Several single-argument lambdas merged into one class; [index] selects the body that runs.
 */
class SettingsLambda(@JvmField val index: Int) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Shared instances for each index. No constant is declared for index 7, so that branch runs
     * only for an instance built directly with 7.
     */
    companion object {
        @JvmField val IS_PROGRESS_BAR = SettingsLambda(0)
        @JvmField val PAIR_LINES = SettingsLambda(1)
        @JvmField val IS_USDT = SettingsLambda(2)
        @JvmField val USER_ID = SettingsLambda(3)
        @JvmField val IS_CONSTRAINT_LAYOUT = SettingsLambda(4)
        @JvmField val IS_NOT_EMPTY = SettingsLambda(5)
        @JvmField val NULLABLE_USER_ID = SettingsLambda(6)
        @JvmField val RESPONSE_MAPPER = SettingsLambda(8)
        @JvmField val BYTE_TO_HEX = SettingsLambda(9)
        @JvmField val UNIT_NOOP = SettingsLambda(10)
        @JvmField val LOGGING_SETUP = SettingsLambda(11)
        @JvmField val TIMEOUT_SETUP = SettingsLambda(12)
        @JvmField val JSON_SETUP = SettingsLambda(13)
        @JvmField val CONTENT_NEGOTIATION_SETUP = SettingsLambda(14)
        @JvmField val MATCHES_DEFAULT_SOCKET = SettingsLambda(15)
        @JvmField val IS_SOCKET_EVENT = SettingsLambda(16)
        @JvmField val REGISTER_HANDLER = SettingsLambda(17)
        @JvmField val IS_CONNECTION_OPENED = SettingsLambda(18)
        @JvmField val LOAD_STATE_SETUP = SettingsLambda(19)
        @JvmField val CLIENT_SETTINGS_NOOP = SettingsLambda(20)
        @JvmField val NOOP = SettingsLambda(21)
        @JvmField val HEADER_LINE = SettingsLambda(22)
        @JvmField val PLUGIN_OPTIONS_SETUP = SettingsLambda(23)
        @JvmField val CLIENT_EVENT_NOOP = SettingsLambda(24)
        @JvmField val CONVERTER_NAME = SettingsLambda(25)
        @JvmField val KEY_VALUE = SettingsLambda(26)
        @JvmField val CONVERTER_NOOP = SettingsLambda(27)
        @JvmField val DEFAULT_JSON_SETUP = SettingsLambda(28)
        @JvmField val ENTRY_TO_NAMED_VALUE = SettingsLambda(29)
    }

    /**
     * Only JSON_SETUP (13) reaches the first branch, while DEFAULT_JSON_SETUP (28) gets the else
     * branch. Both set autoRefresh to false, but 13 disables retry and the else branch enables it.
     */
    fun configureJson(settings: AppSettings) {
        when (index) {
            13 -> {
                settings.lenient = true
                settings.retry = false
                settings.autoRefresh = false
            }
            else -> {
                settings.enabled = true
                settings.showOnLaunch = true
                settings.retry = true
                settings.verbose = true
                settings.logging = false
                settings.autoRefresh = false
            }
        }
    }

    /**
     * Each branch casts obj to the type it expects, so a wrong argument type throws
     * ClassCastException rather than returning null. Any index above 28 falls into the map-entry
     * branch.
     */
    override fun invoke(obj: Any?): Any? {
        when (index) {
            0 -> return obj is ProgressBar
            // Indexes 1, 22 and 26 all go through formatPair, which picks its format by the same
            // index.
            1 -> return formatPair(obj as Pair<*, *>)
            2 -> return StringChecks.endsWith((obj as CommonCurrency).code, "USDT")
            // Indexes 3 and 6 share userId, but 3 throws on a null user while 6 returns null.
            3 -> return userId(obj as CommonUser?)
            4 -> return obj is ConstraintLayout
            5 -> return !(obj as List<*>).isEmpty()
            6 -> return userId(obj as CommonUser?)
            7 -> {
                obj as CommonError
                return Unit
            }
            8 -> return (obj as Response).LsU0oTJ9nJ3gNEUEfNFUqTwknGI()
            // The number is narrowed to a byte before it is formatted with "%02x", so 255 and -1
            // give the same byte.
            9 -> return StringUtils.format(arrayOf<Any?>((obj as Number).toByte()), 1, "%02x", "format(this, *args)")
            10 -> {
                obj as Unit
                return Unit
            }
            11 -> {
                val logging = obj as LoggingSettings
                logging.config = DefaultSerializer()
                logging.type = LogDetail.ALL
                return Unit
            }
            12 -> {
                val timeoutConfig = obj as TimeoutConfig
                // The 5000L value is checked by checkTimeout before it is stored, so a rejected
                // value never reaches the config.
                val timeout: Long? = 5000L
                TimeoutConfig.checkTimeout(timeout)
                timeoutConfig.timeout = timeout
                return Unit
            }
            13 -> {
                configureJson(obj as AppSettings)
                return Unit
            }
            14 -> {
                val negotiation = obj as NegotiationSettings
                // JSON_SETUP is passed as the configuration block, so the created JSON instance
                // gets the settings of index 13.
                val json = JsonFactory.create(JSON_SETUP)
                val contentType = MediaTypes.JSON
                val converter = JsonConverter(json)
                val configuration = CONVERTER_NOOP
                val matcher = if (contentType == contentType) JsonMediaTypeMatcher.INSTANCE else ExactMediaTypeMatcher(contentType)
                // CONVERTER_NOOP only casts its argument, so this call leaves the converter
                // unchanged but throws if it is not a JsonConverter.
                configuration.invoke(converter)
                // The converter is registered wrapped together with its content type and matcher.
                // CONVERTER_NAME (25) turns such a wrapper's event into a string.
                negotiation.registry.add(EventWrapper(converter, contentType, matcher))
                return Unit
            }
            15 -> return isMessageMatch(obj as Message)
            16 -> return isMessageMatch(obj as Message)
            17 -> {
                val registry = obj as EventRegistry
                // The handler is built with the registry itself, so it can reach the registry when
                // it is invoked.
                val handler = ReceiverLambda(registry, 3)
                registry.registerHandler(ClassKey(HandlerEvent::class.java), handler)
                return Unit
            }
            18 -> return (obj as EventHolder).event is ConnectionOpenedEvent
            19 -> {
                val loadState = obj as LoadState
                // The validator and both listeners go on default phases, and the two listeners are
                // added to the same phase in this order.
                loadState.validators.addValidator(ValidatorPhases.DEFAULT, HandlerLambda(22, null))
                val phase = ListenerPhases.DEFAULT
                val listener = LoadStateListener(null)
                val listeners = loadState.listeners
                listeners.addListener(phase, listener)
                listeners.addListener(phase, HandlerLambda(23, null))
                return Unit
            }
            20 -> {
                obj as ClientSettings
                return Unit
            }
            21 -> {
                // Throws NullPointerException for null and otherwise ignores the argument.
                obj!!
                return Unit
            }
            22 -> return formatPair(obj as Pair<*, *>)
            23 -> {
                val options = obj as PluginOptions
                options.enabled = false
                options.showOnLaunch = false
                options.retry = true
                return Unit
            }
            24 -> {
                obj as ClientEvent
                return Unit
            }
            25 -> return (obj as EventWrapper).event.toString()
            26 -> return formatPair(obj as Pair<*, *>)
            27 -> {
                obj as JsonConverter
                return Unit
            }
            28 -> {
                configureJson(obj as AppSettings)
                return Unit
            }
            else -> {
                val entry = obj as Map.Entry<*, *>
                // Keys must be CaselessString. Their content becomes the name, and the value
                // passes through unchanged, including null.
                val key = (entry.key as CaselessString).content
                val value = entry.value
                return NamedValue(key, value)
            }
        }
    }

    /**
     * Index 15 compares the socket with the shared default by equality, while 16 and any other
     * index test its type.
     */
    fun isMessageMatch(m: Message): Boolean {
        when (index) {
            15 -> return m.webSocket == SocketDefaults.webSocket
            else -> return m.webSocket is SocketEvent
        }
    }

    fun formatPair(pair: Pair<*, *>): String? {
        when (index) {
            // For index 1, Pair("a", "b") gives "a\nb", and a null component prints as "null".
            1 -> return "${pair.first}\n${pair.second}"
            // For index 22 the result is a header line. For example, Pair("Host", "x") gives
            // "Host: x\n".
            22 -> return (pair.first as String?) + ": " + (pair.second as String?) + "\n"
            else -> {
                val key = pair.first as String?
                val value = pair.second
                // For index 26, Pair("k", 3) gives "k=3". Pair("k", null) gives just "k", or null
                // if the key is also null.
                return if (value != null) key + "=" + value else key
            }
        }
    }

    fun userId(user: CommonUser?): Long? {
        when (index) {
            // The non-null assertion makes a null user throw here instead of yielding null.
            3 -> return user!!.id
            else -> return user?.id
        }
    }
}
