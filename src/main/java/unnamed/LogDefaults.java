package unnamed;

/**
 * Both defaults are NONE.
 */
public abstract class LogDefaults {
    public static final LogRestriction DEFAULT_RESTRICTION = LogRestriction.NONE;
    public static final LogLevel3 DEFAULT_LOG_LEVEL = LogLevel3.NONE;
}
