package unnamed

import androidx.fragment.app.Fragment

/**
 * A [FragmentException] raised when the user visible hint of a [Fragment] is set.
 *
 * @param fragment [Fragment] instance that raised this exception
 */
internal class UserVisibleHintException(
    fragment: Fragment,
    isVisibleToUser: Boolean
) : FragmentException(
    fragment,
    "Attempting to set user visible hint to $isVisibleToUser " +
            "for fragment $fragment"
)
