/*
 * Final subclass of Router2 that adds no members of its own.
 */
package unnamed;

public final class Router extends Router2 {
}
