/*
 * Wraps a java.util.regex Matcher as a Kotlin MatchResult, sharing the matcher and input with its
 * group views. next runs a fresh matcher for the same pattern over the same input, so each result
 * keeps its own matcher state.
 */
package unnamed

import java.util.regex.Matcher

public class MatchResultWrapper(matcher: Matcher, input: CharSequence) : MatchResult {
    public final val matcher: Matcher
    public final val input: CharSequence
    public final val groupCollection: MatchedGroupCollection

    // Built on first access
    public final var groupValueList: GroupValueList? = null

    /**
     * Built once on first read, then the same list is returned every time.
     */
    public override val groupValues: List<String>
        get() {
            if (groupValueList == null) {
                groupValueList = GroupValueList(this)
            }
            return groupValueList!!
        }

    init {
        this.matcher = matcher
        this.input = input
        this.groupCollection = MatchedGroupCollection(this)
    }

    public override fun next(): MatchResultWrapper? {
        // An empty match advances by one so the search cannot stall
        val nextIndex = (if (matcher.end() == matcher.start()) 1 else 0) + matcher.end()
        // Example: an empty match at the end of a 3-character input gives index 4, past the end,
        // so there is no next result.
        if (nextIndex > input.length) {
            return null
        }
        val newMatcher = matcher.pattern().matcher(input)
        return if (!newMatcher.find(nextIndex)) {
            null
        } else {
            MatchResultWrapper(newMatcher, input)
        }
    }
}
