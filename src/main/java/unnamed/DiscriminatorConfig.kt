/*
 * Holds a read-only on/off flag together with a discriminator string.
 */
package unnamed

public class DiscriminatorConfig(public val enabled: Boolean, public val discriminator: String) {
}
