package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat

/** Gives view models the app's strings and colours without holding a screen. */
class ResourceProvider(val context: Context) {

    val resources: Resources get() = context.resources

    fun getString(id: Int): String = context.getString(id)

    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)
}
