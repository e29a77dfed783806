/*
 * Provider whose get builds one of four objects, chosen by kind: a StateRegistry, an
 * IndicatorCore, a coroutine scope on a new job plus the background dispatcher, or a Moshi
 * instance with the message-status adapter. The source is cast to the module matching that kind,
 * so a mismatched pairing throws ClassCastException.
 */
package unnamed

import com.fensanix.sdk.di.modules.MessageStatusJsonAdapter
import com.squareup.moshi.Moshi
import javax.inject.Provider

class JsonAdapterFactoryProvider(private val source: Any, private val kind: Int) : Provider<Any?> {
    override fun get(): Any {
        return when (kind) {
            0 -> {
                source as StateModule
                StateRegistry()
            }
            1 -> {
                source as IndicatorModule
                IndicatorCore()
            }
            2 -> {
                source as CoreModule
                ScopeFactory.create(ScopeProvider.createJob().plus(AppDispatchers.background))
            }
            else -> {
                source as CoreModule
                Moshi.Builder()
                    .add(MessageStatusJsonAdapter())
                    .build()
            }
        }
    }
}
