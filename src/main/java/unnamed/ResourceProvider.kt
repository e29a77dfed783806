package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Gives view models the app's strings and colours without holding a screen. */
class ResourceProvider(val context: Context) : PlatformProvider {

    val resources: Resources get() = context.resources

    fun getString(id: Int): String = context.getString(id)

    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    /** A colour as the screen shows it (its own context's resources). */
    fun getColor(fragment: Fragment, id: Int): Int = ContextCompat.getColor(fragment.requireContext(), id)
}

/**
 * The platform's settings the registration screens read (BaseRegistrationFragment's resources;
 * PlatformNameProvider and the screens' ResourceProvider are ones).
 */
interface PlatformProvider {
    /** The password's minimum length (the registration's rule, as its validator checks it). */
    fun passwordMinLength(): Int = PasswordValidator.MIN_LENGTH

    /** Lets go of what the provider holds (nothing by default). */
    fun release() {}
}

/** The screens' resources under the name the login screen casts them to (to reach the context). */
typealias ResourceProviderImpl = ResourceProvider
