/*
 * Holds the set of InAppMessageActionExecutor instances given at construction.
 */
package unnamed

public class InAppMessageActionHolder(
    public val inAppMessageActionExecutors: Set<InAppMessageActionExecutor>,
)
