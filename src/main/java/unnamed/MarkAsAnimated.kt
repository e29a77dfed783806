/*
 * An OnboardingActions case that carries one ChatItem, compared by value.
 */
package unnamed

data class MarkAsAnimated(val msg: ChatItem) : OnboardingActions
