/*
 * Holds a tutorial's pages as a list of untyped values.
 */
package unnamed

data class TutorialData(
    val pagesData: List<Any?>,
)
