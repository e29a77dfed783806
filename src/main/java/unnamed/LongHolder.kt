package unnamed

/**
 * A mutable long shared by reference: the post-onboarding chart's last x, which its animation
 * updater moves on step by step.
 */
class LongHolder {
    @JvmField
    var value: Long = 0L
}
