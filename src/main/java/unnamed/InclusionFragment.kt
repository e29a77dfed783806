package unnamed

/**
 * The robot screen's real-account activation part (the registry's realAccountActivationFragment)
 * under the name its steps' collector (TutorialSuspendLambda's case 3) casts it to; the case's
 * bindStep is the part's step binding bindItem (an item's number and description).
 */
typealias InclusionFragment = UnavailableTradingFragment
