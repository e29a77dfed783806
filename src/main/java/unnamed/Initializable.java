/*
 * Reports whether an initialization step has completed and exposes the resulting NestedEntry.
 */
package unnamed;

public interface Initializable {
    boolean isInitialized();

    NestedEntry getValue();
}
