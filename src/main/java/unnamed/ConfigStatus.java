/*
 * Two-valued status telling an OK configuration apart from a bad one.
 */
package unnamed;

public enum ConfigStatus {
    OK,
    BAD_CONFIG
}
