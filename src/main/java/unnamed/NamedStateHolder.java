/*
 * Marker interface that adds no members to BaseStateHolder.
 */
package unnamed;

public interface NamedStateHolder extends BaseStateHolder {}
