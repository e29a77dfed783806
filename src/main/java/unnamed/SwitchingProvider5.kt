/*
 * Provider that chooses what to build by index. Index 0 builds an HTTP client holder with
 * 30-second read and write timeouts and with storage, context and logging interceptors. Any other
 * index builds a chat wrapper from a fragment holder. The two provider fields play different roles
 * in each case: index 0 calls them for the context and the storage, while the other branch passes
 * them on uncalled.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.fensanix.sdk.ui.chat.JivoChatFragment
import java.util.concurrent.TimeUnit
import javax.inject.Provider

class SwitchingProvider5(
    private val receiver: Any?,
    private val viewModelProvider: FragmentProvider,
    private val markwonProvider: FragmentProvider,
    private val index: Int,
) : Provider<Any?> {
    override fun `get`(): Any? = when(index) {
        0 -> {
            // The receiver is the network module; the client it provides is built inline here.
            (receiver) as NetworkModule
            val sdkContext = (viewModelProvider.`get`()) as SdkContext
            val storage = (markwonProvider.`get`()) as Storage
            val builder = HttpClientBuilder()
            builder.readTimeout = Helpers.toTimeout(30L, TimeUnit.SECONDS)
            builder.writeTimeout = Helpers.toTimeout(30L, TimeUnit.SECONDS)
            builder.addInterceptor(StorageInterceptor(storage))
            val context: Context = sdkContext.getAppContext()
            builder.addInterceptor(ContextInterceptor(context))
            val logging = LoggingConfig()
            // The logging level is read from a static field on NetworkModule, not from the
            // receiver instance.
            logging.defaultLevel = NetworkModule.level
            builder.addInterceptor(logging)
            ClientHolder(builder)
        }
        else -> {
            // These casts throw if the receiver is not a FragmentHolder2 or the fragment is not a
            // JivoChatFragment.
            val holder = (receiver) as FragmentHolder2
            // On an AndroidX Fragment this throws if the fragment's view does not exist yet.
            val viewLifecycleOwner = (holder.fragment as Fragment).viewLifecycleOwner
            val fragment = holder.fragment as Fragment
            val viewModel = (fragment as JivoChatFragment).getChatViewModel()
            // The providers are passed through without being called, so the wrapper resolves them
            // itself.
            ChatWrapper(viewLifecycleOwner, viewModelProvider, viewModel, markwonProvider)
        }
    }
}
