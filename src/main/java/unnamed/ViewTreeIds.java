/*
 * Exposes one view tree id as a static field that is not final.
 */
package unnamed;

public abstract class ViewTreeIds {
    public static int view_tree_saved_state_registry_owner = 2131363233;
}
