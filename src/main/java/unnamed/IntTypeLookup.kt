package unnamed

/**
 * Function object returning the INT primitive type from the builder.
 */
object IntTypeLookup : (TypeBuilder) -> KotlinType {
  override operator fun invoke(builder: TypeBuilder) = builder.findPrimitiveType(PrimitiveType.INT)
}
