/*
 * Three initialization stages: done, in progress, and not started.
 */
package unnamed;

public enum InitState {
    INITIALISED,
    INITIALISING,
    UNINITIALISED
}
