/*
 * Declares no members, so implementing it adds no required methods.
 */
package unnamed;

public interface PoolListener {}
