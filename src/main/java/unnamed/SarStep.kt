package unnamed

/**
 * One step of the parabolic SAR (SarIndicator): the SAR moves from [base] towards the extreme
 * point by the acceleration factor times their distance from [sar] (the callers pass the same
 * SAR for both): base + acceleration * (extremePoint - sar).
 */
fun sarStep(extremePoint: Double, sar: Double, acceleration: Double, base: Double): Double =
    base + acceleration * (extremePoint - sar)
