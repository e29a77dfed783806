/*
 * Fragment violation whose message names the fragment, the target being set on it and the request
 * code.
 */
package unnamed

import androidx.fragment.app.Fragment

class SetTargetFragmentViolation(fragment: Fragment, targetFragment: Fragment, requestCode: Int) : FragmentViolation(
    1,
    fragment,
    "Attempting to set target fragment " + targetFragment + " with request code " +
            requestCode + " for fragment " + fragment,
)
