/*
 * Two session states: opened, and after an action was taken.
 */
package unnamed;

public enum SessionState {
    Opened,
    ActionTaken
}
