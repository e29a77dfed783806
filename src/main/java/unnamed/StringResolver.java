/*
 * Single-method interface resolving a name string given a kind string.
 */
package unnamed;

public interface StringResolver {
  String resolveName(final String kind, final String name);
}
