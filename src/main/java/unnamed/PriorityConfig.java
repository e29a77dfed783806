/*
 * Adds an enabled switch, true by default, and a nullable priority.
 */
package unnamed;

public final class PriorityConfig extends AlertDialogParams {
    public boolean enabled = true;
    public Integer priority;
}
