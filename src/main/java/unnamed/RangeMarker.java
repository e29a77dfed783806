/*
 * Interface with no members of its own that extends ClosedRangeContract.
 */
package unnamed;

public interface RangeMarker extends ClosedRangeContract {
}
