/*
 * An interface with no members, so it can only tag types.
 */
package unnamed;

public interface Marker4 {}
