/*
 * Options preset that makes the renderer select everything except annotations.
 */
package unnamed

object ExceptAnnotationsOptions : Function1<OptionsBuilder, Unit> {
    override operator fun invoke(withOptions: OptionsBuilder) {
        withOptions.selection = RendererModifier.ALL_EXCEPT_ANNOTATIONS
    }
}
