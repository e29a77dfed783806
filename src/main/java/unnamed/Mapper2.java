package unnamed;

/**
 * Turns a PreferencesParseException into a result of any type.
 */
public interface Mapper2 {
    Object map(PreferencesParseException exception);
}
