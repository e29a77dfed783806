/*
 * Contract with one no-argument, no-result method, dispose, whose effect each implementer defines.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
