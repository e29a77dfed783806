/*
 * Final subclass of RegisterAndLoginParams that declares no fields or methods of its own.
 */
package unnamed;

public final class EmptyStub extends RegisterAndLoginParams {}
