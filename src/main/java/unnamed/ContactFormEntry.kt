/*
 * Wraps a ContactFormState so it can be handled as a BaseEntry.
 */
package unnamed

data class ContactFormEntry(
    val state: ContactFormState
) : BaseEntry()
