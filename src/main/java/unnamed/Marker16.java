/*
 * Member-less marker interface; types opt in by implementing it.
 */
package unnamed;

public interface Marker16 {
}
