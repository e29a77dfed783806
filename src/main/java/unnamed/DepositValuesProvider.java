package unnamed;

/**
 * The recommended deposit the deposit page is given (its insertRecommendedDeposit): the config's
 * amount for the user's deposit currency, null when the config names none.
 */
public interface DepositValuesProvider {
    Integer loadRecommendedDeposit();

    /** The same amount, as the recommended-deposit chrome client asks for it. */
    Integer fetchDepositValue();
}
