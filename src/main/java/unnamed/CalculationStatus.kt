package unnamed

/**
 * Result code of an indicator core function: TA-Lib's RetCode (Success, BadParam,
 * OutOfRangeStartIndex, OutOfRangeEndIndex, AllocErr, InternalError), the codes the strategies'
 * own computations and the TA-Lib core they call report.
 */
typealias CalculationStatus = com.tictactec.ta.lib.RetCode
