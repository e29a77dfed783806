/*
 * Single shared instance of an empty BetEventSender subclass, reached through INSTANCE.
 */
package unnamed;

public final class EmptyStateObject extends BetEventSender {
   public static final EmptyStateObject INSTANCE = new EmptyStateObject();
}
