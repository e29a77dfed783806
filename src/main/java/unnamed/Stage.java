/*
 * Six constants; ordinal() runs from INITIALIZE at 0 to FINISHED at 5.
 */
package unnamed;

public enum Stage {
    INITIALIZE,
    RESOURCE_CACHE,
    DATA_CACHE,
    SOURCE,
    ENCODE,
    FINISHED
}
