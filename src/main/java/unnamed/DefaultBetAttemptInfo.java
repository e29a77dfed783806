/*
 * Holds one shared instance of a BetAttemptInfo subtype that adds no fields.
 */
package unnamed;

public final class DefaultBetAttemptInfo extends BetAttemptInfo {
    public static final DefaultBetAttemptInfo INSTANCE = new DefaultBetAttemptInfo();
}
