package unnamed

/**
 * As a function object it can be passed wherever a (TypeBuilder) -> ProfileSettings is expected.
 */
object UnitTypeMapper : (TypeBuilder) -> ProfileSettings {
    override operator fun invoke(builder: TypeBuilder): ProfileSettings {
        return builder.unitType
    }
}
