package unnamed

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import java.text.DecimalFormat
import java.util.Locale

/** Helpers for the main thread, the device locale, view lifecycles and amounts. */
object DelayUtils {

    /** The dependency-free provider of [DelayViewModel] the activity's view-model factory is keyed with. */
    @JvmStatic
    val provider: javax.inject.Provider<DelayViewModel> = javax.inject.Provider { DelayViewModel() }

    /** A handler on the main thread. */
    @JvmStatic
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** The first locale of the device's configuration. */
    @JvmStatic
    fun currentLocale(): Locale? =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)

    /** The lifecycle owner of the screen [view] is shown in, if it is attached to one. */
    @JvmStatic
    fun findLifecycleOwner(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    /** [amount] with grouping and at most two decimals, e.g. "1,234.5". */
    @JvmStatic
    fun format(amount: Number): String = DecimalFormat("#,##0.##").format(amount)
}
