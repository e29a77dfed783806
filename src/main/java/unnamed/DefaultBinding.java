/*
 * Final subclass of FlowEmitter that adds no fields or methods of its own.
 */
package unnamed;

public final class DefaultBinding extends FlowEmitter {
}
