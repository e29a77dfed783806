package unnamed

/**
 * Lets a model's own toString be passed wherever a function value is expected.
 */
object ModelToString: (AbstractEquatableModel) -> String {

    override fun invoke(model: AbstractEquatableModel) =
        model.toString()
}
