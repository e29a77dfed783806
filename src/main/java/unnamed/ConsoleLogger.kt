/*
 * Logger that prints messages to standard output when their level passes a fixed INFO threshold;
 * flush prints only a fixed notice.
 */
package unnamed

internal object ConsoleLogger : Logger2 {

    val minLevel = LogLevel2.INFO

    override fun info(message: String) = log(LogLevel2.INFO, message)

    override fun error(message: String) = log(LogLevel2.ERROR, message)

    override fun warn(message: String) = log(LogLevel2.WARN, message)


    fun log(level: LogLevel2, message: String) {
        // Compares with LogLevel2's own ordering, so a level ordered below INFO is silently
        // dropped.
        if (minLevel <= level) {
            println(message)
        }
    }

    override fun flush() = log(LogLevel2.INFO, "Skip event for opt out config.")
}
