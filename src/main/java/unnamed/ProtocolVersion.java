/*
 * Names four protocol versions as enum constants.
 */
package unnamed;

public enum ProtocolVersion {
    V1,
    V1_CPID,
    V1_LATD,
    V2
}
