package unnamed

/** Common base of the result types a call hands back (success values, errors, history pages). */
abstract class ResultBase
