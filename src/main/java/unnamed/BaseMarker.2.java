package unnamed;

/**
 * Empty abstract type with no members; subclasses inherit only Object behaviour.
 */
public abstract class BaseMarker {}
