/*
 * Supplies the fixed name firebase_performance_collection_deactivated to ComponentBase through
 * getComponentName.
 */
package unnamed;

public final class PerfCollectionDeactivated extends ComponentBase {
    public static PerfCollectionDeactivated INSTANCE;

    @Override
    public final String getComponentName() {
        return "firebase_performance_collection_deactivated";
    }
}
