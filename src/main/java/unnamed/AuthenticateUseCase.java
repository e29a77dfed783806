/*
 * Empty interface with no methods, so implementing classes share only this type.
 */
package unnamed;

public interface AuthenticateUseCase {
}
