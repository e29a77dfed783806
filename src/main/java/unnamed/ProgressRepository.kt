package unnamed

/**
 * The current investment's progress store, which the component hands to InvestmentProgressApi
 * (ComponentProvider case 25). Nothing in the program reads a member of it, so it holds none.
 */
class ProgressRepository
