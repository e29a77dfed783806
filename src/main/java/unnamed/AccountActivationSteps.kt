package unnamed

/**
 * Holds exactly two steps, shown in firstStep then secondStep order.
 */
data class AccountActivationSteps(
    val firstStep: AccountActivationStepModel,
    val secondStep: AccountActivationStepModel
)
