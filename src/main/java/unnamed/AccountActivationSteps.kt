package unnamed

/**
 * Holds exactly two steps, shown in firstStep then secondStep order.
 */
data class AccountActivationSteps(
    val firstStep: AccountActivationStepModel,
    val secondStep: AccountActivationStepModel
) {
    /** The step to take now (the one the unavailable-trading part shows): the first of the pair, the active one. */
    val info: AccountActivationStepModel?
        get() = firstStep
}

/** The two activation steps under the name the real-account activation screen's step collector casts them to. */
typealias InclusionSteps = AccountActivationSteps
