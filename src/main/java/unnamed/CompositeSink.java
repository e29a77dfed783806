/*
 * Joins MutableGraphMap and SinkElement into one type and adds no members.
 */
package unnamed;

public interface CompositeSink extends MutableGraphMap, SinkElement {
}
