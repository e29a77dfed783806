package unnamed

/*
 * The types of three fields of the main activity that no first-commit file reads: MainActivity
 * declares `communications`, `progressTracker` and `speech` with them, and only `speech` is filled
 * (DependencyActivity's resultSender, from the activity component). Nothing calls a member of
 * them, so they declare none.
 */

/** The type of MainActivity.communications. */
interface P5TParamsModel

/** The type of MainActivity.progressTracker. */
interface AmountTracker

/** The type of MainActivity.speech (DependencyActivity fills it as the host's resultSender). */
interface ResultSender
