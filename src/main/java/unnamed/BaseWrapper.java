/*
 * Concrete subclass of Wrapper that adds no members of its own.
 */
package unnamed;

public class BaseWrapper extends Wrapper {}
