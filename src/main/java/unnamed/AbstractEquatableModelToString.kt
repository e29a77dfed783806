package unnamed

/**
 * A single shared instance that maps any model to its own toString output.
 */
object AbstractEquatableModelToString : (AbstractEquatableModel) -> String {

  override fun invoke(it: AbstractEquatableModel): String {
    return it.toString()
  }

}
