/*
 * Singleton ErrorBase with code 6, a fixed message and the POSTONBOARDING_YOU_CAN_TRADE event.
 */
package unnamed;

public final class TradeReady extends ErrorBase {

    public TradeReady() {
        super(6, "You can trade now", AnalyticsEvent.POSTONBOARDING_YOU_CAN_TRADE);
    }

    @Override
    public final boolean equals(Object other) {
        // Any TradeReady counts as equal, which stays consistent with the constant hashCode below.
        return this == other || other instanceof TradeReady;
    }

    @Override
    public final int hashCode() {
        return 1296550700;
    }

    @Override
    public final String toString() {
        return "ReadyToNavigateToPlatform";
    }

    /**
     * The single shared instance, created when the class initializes.
     */
    public static final TradeReady INSTANCE = new TradeReady();
}
