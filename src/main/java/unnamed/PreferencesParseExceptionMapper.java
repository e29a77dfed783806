/*
 * Converts a PreferencesParseException into a result whose type the implementation chooses.
 */
package unnamed;

public interface PreferencesParseExceptionMapper {
    Object map(PreferencesParseException exception);
}
