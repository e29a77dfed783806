package unnamed

/**
 * A set of boolean switches for one component (animations, dialogs, ...). Every switch is off
 * unless a subclass turns it on.
 */
abstract class FeatureFlagsBase {
    open fun isAutoPlay(): Boolean = false
    open fun isAvailable(): Boolean = false
    open fun isCacheEnabled(): Boolean = false
    open fun isCancelable(): Boolean = false
    open fun isClipEnabled(): Boolean = false
    open fun isCompositionCacheable(): Boolean = false
    open fun isDebug(): Boolean = false
    open fun isDismissible(): Boolean = false
    open fun isEnabled(): Boolean = false
    open fun isInteractive(): Boolean = false
    open fun isLoop(): Boolean = false
    open fun isMergePaths(): Boolean = false
    open fun isRetryable(): Boolean = false
    open fun isSupported(): Boolean = false
}
