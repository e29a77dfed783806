package unnamed

class FutureFailureException : Throwable {
    /**
     * Codes 0 and 1 skip the stack trace; any other code captures one.
     */
    val errorCode: Int

    constructor(errorCode: Int) : super("Failure occurred while trying to finish a future.") {
        this.errorCode = errorCode
        // The Throwable constructor ran fillInStackTrace while errorCode was still 0.
        fillInStackTrace()
    }

    constructor(message: String) : super(message) {
        // Message-only failures use code 2, so they always capture a stack trace.
        errorCode = 2
        // The Throwable constructor ran fillInStackTrace while errorCode was still 0.
        fillInStackTrace()
    }

    // Codes 0 and 1 skip capturing the stack trace.
    @Synchronized
    override fun fillInStackTrace(): Throwable {
        when (errorCode) {
            0 -> cancelNoStack()
            1 -> finishNoStack()
            else -> super.fillInStackTrace()
        }
        // Returns this in every branch, even when no trace was captured.
        return this
    }

    @Synchronized
    private fun cancelNoStack() {}

    @Synchronized
    private fun finishNoStack() {}
}
