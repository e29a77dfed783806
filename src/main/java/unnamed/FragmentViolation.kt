package unnamed

import androidx.fragment.app.Fragment

/**
 * A strict-mode violation of one kind, numbered by [violationCode] (setting a target fragment is
 * 1), one level below [FragmentException] so an allow list can name the kind as a whole.
 */
abstract class FragmentViolation(
    val violationCode: Int,
    fragment: Fragment,
    message: String?,
) : FragmentException(fragment, message)
