/*
 * Matrix item whose group key is always the constant string "switch".
 */
package unnamed;

public final class SwitchItem extends GroupMatrixItem {
    @Override
    public final String getGroup() {
        return "switch";
    }
}
