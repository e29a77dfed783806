package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Class containing the strict mode checks for fragments.  */
object FragmentStrictModeChecks
{
    @JvmField
    val defaultPolicy: ViolationAllowList = ViolationAllowList.DEFAULT

    /**
     * Determine if a violation should be handled, based on the violations allowed for the class of the fragment.
     *
     * @param policy         [ViolationAllowList] used to determine if the violation should be handled.
     * @param fragmentClass  Class of the fragment in which the violation was detected.
     * @param violationClass [Class] of the violation.
     * @return `true` if no allowed violation has been defined for this fragment class, or if neither the violation class
     * nor its superclass (unless that is [FragmentException]) is allowed.
     */
    @JvmStatic
    fun shouldLogReuse(
        policy: ViolationAllowList, fragmentClass: Class<*>, violationClass: Class<*>
    ): Boolean
    {
        // A fragment class with no entry in the map has nothing allowed, so every violation is
        // handled.
        val allowedViolationsForFragment = policy.violationMap[fragmentClass.name] ?: return true
        val superclass = violationClass.superclass
        // An allowed superclass exempts its subclasses, unless that superclass is
        // FragmentException itself; then only the exact violation class is checked.
        return if (violationClass.superclass != FragmentException::class.java && allowedViolationsForFragment.contains(
                superclass
            )
        )
        {
            false
        } else
        {
            !allowedViolationsForFragment.contains(
                violationClass
            )
        }
    }

    /**
     * Applies the penalties defined for this policy. Only [Penalty.PENALTY_DEATH] has an effect: the violation runnable
     * runs directly when the fragment is not added or the host handler's looper is the current one, and is posted to
     * the host handler otherwise.
     *
     * @param policy    [ViolationAllowList] used to define the penalty.
     * @param violation The [FragmentException] containing the [Fragment] in which the policy violation was detected.
     */
    @JvmStatic
    fun handleViolation(policy: ViolationAllowList, violation: FragmentException)
    {
        val fragment: Fragment = violation.fragment
        val name = fragment.javaClass.name
        if (policy.flags.contains(Penalty.PENALTY_LOG))
        {
            // Nothing is logged for this penalty.
        }
        if (policy.flags.contains(Penalty.PENALTY_DEATH))
        {
            // The runnable is built once and is either run in place or posted, never both.
            val violationRunnable = TaskRunnable(5, name, violation)
            if (fragment.isAdded)
            {
                // Run on the thread of the host's handler.
                val host: Handler = fragment.parentFragmentManager.host.handler
                // On the host's own looper the runnable runs at once; from any other thread it is
                // posted so it still runs on the host thread.
                val canHandle = host.looper == Looper.myLooper()
                if (canHandle)
                {
                    violationRunnable.run()
                } else
                {
                    host.post(violationRunnable)
                }
            } else
            {
                // A fragment that is not added has no host handler to post to, so the runnable
                // runs on the calling thread.
                violationRunnable.run()
            }
        }
    }

    /**
     * Reads the class of the re-used fragment when debug logging is enabled; no message is written.
     *
     * @param violation The [FragmentException] containing the [Fragment] which is re-used.
     */
    @JvmStatic
    fun logFragmentReuse(violation: FragmentException)
    {
        if (FragmentManager.isLoggingEnabled(Log.DEBUG))
        {
            violation.fragment.javaClass
        }
    }

    /**
     * Checks whether re-using a fragment instance violates the policy and handles the violation if so.
     *
     * @param fragment           The [Fragment] in which the violation was detected.
     * @param previousFragmentId The id of the previous [Fragment] being re-used.
     */
    @JvmStatic
    fun checkFragmentReuse(fragment: Fragment, previousFragmentId: String)
    {
        val violation = FragmentReuseEvent(fragment, previousFragmentId)
        logFragmentReuse(violation)
        // The reuse is logged before the policy is read, so logging happens even when detection is
        // off.
        val policy = getStrictModePolicy(fragment)
        // Handled only when the policy detects reuse and the allow list does not exempt this
        // fragment class.
        if (policy.flags.contains(Penalty.DETECT_FRAGMENT_REUSE) && shouldLogReuse(
                policy, fragment.javaClass, FragmentReuseEvent::class.java
            )
        )
        {
            handleViolation(policy, violation)
        }
    }

    /**
     * Walks up the hierarchy of the fragment, reading the parent [FragmentManager] of every added fragment.
     *
     * @param fragment the fragment whose hierarchy is walked.
     * @return the [defaultPolicy].
     */
    @JvmStatic
    fun getStrictModePolicy(fragment: Fragment?): ViolationAllowList
    {
        var nullableFragment = fragment
        while (nullableFragment != null)
        {
            // parentFragmentManager throws for a fragment that is not added, so it is read only
            // for added fragments.
            if (nullableFragment.isAdded)
            {
                nullableFragment.parentFragmentManager
            }
            nullableFragment = nullableFragment.parentFragment
        }
        // Whatever the hierarchy holds, the result is always defaultPolicy.
        return defaultPolicy
    }
}
