package unnamed;

/**
 * Interface without methods. Implementers take on no obligations.
 */
public interface DepositValuesProvider {}
