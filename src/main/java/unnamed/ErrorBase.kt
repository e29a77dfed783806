package unnamed

/**
 * Base of the property objects sent with analytics events and of the post-onboarding states; the
 * subclasses carry the data.
 */
abstract class ErrorBase
