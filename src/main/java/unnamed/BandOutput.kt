package unnamed

/**
 * Output of one indicator computation (the arrays an indicator core function writes into).
 */
interface BandOutput
