/*
 * A stories event that names one block and carries the fixed story name.
 */
package unnamed

class StoryBlockKey(val blockName: String) : StoriesEvent() {

    val storyName = "stories"
}
