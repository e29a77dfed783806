/*
 * Single-method lookup that turns a ResolveRequest into a StateProcessor.
 */
package unnamed;

public interface Resolver {
    StateProcessor resolve(ResolveRequest resolveRequest);
}
