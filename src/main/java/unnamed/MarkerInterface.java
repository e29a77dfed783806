/*
 * Empty interface with no methods or constants.
 */
package unnamed;

public interface MarkerInterface {
}
