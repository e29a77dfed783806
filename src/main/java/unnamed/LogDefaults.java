/*
 * Holds the default log restriction and log level, both NONE.
 */
package unnamed;

public abstract class LogDefaults {
    public static final LogRestriction DEFAULT_RESTRICTION = LogRestriction.NONE;
    public static final LogLevel DEFAULT_LOG_LEVEL = LogLevel.NONE;
}
