/*
 * A callable that appends each string it receives to the target list.
 */
package unnamed

internal class ListAppender(private val target: ArrayList<String>) : (String) -> Unit {
    override operator fun invoke(part: String) {target.add(part)}}
