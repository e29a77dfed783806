/*
 * Holds the list of content converter registrations, with a shared version and an attribute key
 * named ContentNegotiation.
 */
package unnamed

import unnamed.AttributeKey

public class ContentNegotiationSetup(registrations: ArrayList<ContentConverterRegistration>) {
    internal val registrations: List<ContentConverterRegistration> = registrations

    public companion object {
        public val version: Version = Version(5, 0)
        public val pluginKey: AttributeKey<ContentNegotiationSetup> = AttributeKey("ContentNegotiation")
    }
}
