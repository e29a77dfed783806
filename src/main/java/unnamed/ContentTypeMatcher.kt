/*
 * A filter that accepts a content type only when it matches the fixed target.
 */
package unnamed

// class: ContentTypeMatcher
class ContentTypeMatcher(private val target: MediaType) : ContentTypeFilter {

    override fun accepts(contentType: MediaType): Boolean {
        return contentType.matches(target)
    }
}
