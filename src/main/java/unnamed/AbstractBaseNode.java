/*
 * Abstract type that adds no members of its own to VarargsBase, so subclasses get only what
 * VarargsBase provides.
 */
package unnamed;

public abstract class AbstractBaseNode extends VarargsBase {}
