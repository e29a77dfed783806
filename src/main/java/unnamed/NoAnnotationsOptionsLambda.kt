package unnamed

// Configures the options builder passed to withOptions.
object NoAnnotationsOptionsLambda : LambdaBase(1), (OptionsBuilder) -> Unit {
    override fun invoke(p1: OptionsBuilder) {
        p1.annotationSets(emptySet())
        p1.classifierNameRenderer(ClassifierNameRenderer)
        // Only entries that are not synthesized are scrolled.
        p1.scrollMode(ScrollMode.ONLY_NON_SYNTHESIZED)
    }
}
