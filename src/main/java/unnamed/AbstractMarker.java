/*
 * Empty abstract base class with no state or behaviour beyond construction.
 */
package unnamed;

public abstract class AbstractMarker {
  public AbstractMarker() {}
}
