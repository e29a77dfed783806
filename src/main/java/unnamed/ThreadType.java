/*
 * Tells work on the main UI thread from background work.
 */
package unnamed;

public enum ThreadType {
    MainUI,
    Background
}
