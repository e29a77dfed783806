/*
 * Three outcomes a result can be reported as.
 */
package unnamed;

public enum ResultCode {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}
