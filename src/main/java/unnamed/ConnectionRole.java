/*
 * Three connection roles: none, acting as server, or acting as client.
 */
package unnamed;

public enum ConnectionRole {
    NONE,
    SERVER,
    CLIENT
}
