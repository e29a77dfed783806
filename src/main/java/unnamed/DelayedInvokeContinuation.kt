/*
 * Suspending wrapper that forwards input to the view model's markStoryShown.
 */
package unnamed

suspend fun StoriesViewModel.DelayedInvokeContinuation(input: Int){
    this.markStoryShown(input)
}
