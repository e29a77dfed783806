/*
 * Builds a converter for any reflected type by asking the held Gson instance for that type's
 * adapter, then wrapping both in a GsonMessageConverter.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class GsonTypeAdapterFactory2(
    val gson: Gson
) : AdapterFactory {
    override fun createAdapter(type: Type, annotations: Array<Annotation>): Converter {
        // TypeToken.get yields a wildcard token, so it is cast to Any to fit getAdapter.
        @Suppress("UNCHECKED_CAST")
        val adapter = gson.getAdapter(TypeToken.get(type) as TypeToken<Any>)
        return GsonMessageConverter(gson, adapter)
    }

    companion object {
        init {
            Gson()
        }
    }
}
