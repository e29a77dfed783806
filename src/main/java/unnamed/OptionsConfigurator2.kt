/*
 * Configures an OptionsBuilder by calling reset() first, then applying a fixed series of settings
 * in order.
 */
package unnamed

/**
 * Option set applied through withOptions.
 */
object OptionsConfigurator2 : (OptionsBuilder) -> Unit {
    override fun invoke(options: OptionsBuilder) {
        options.apply {
            reset()
            annotationSets(emptySet())
            renderer(ClassifierNameRenderer)
            verbose()
            scrollMode(ScrollMode.NONE)
            excludeFields()
            includeDefaults()
            useParams()
            transformNames()
        }
    }
}
