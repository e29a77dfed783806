/*
 * Single-method interface that maps one object to another.
 */
package unnamed;

public interface Transformer {
    Object transform(Object value);
}
