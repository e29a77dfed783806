/*
 * A factory that builds a ValidationUseCase around an InputValidator taken from source.
 */
package unnamed

class ValidatorProvider(
    @JvmField val module: RegisterModule,
    @JvmField val source: ValidatorSource,
    @JvmField val variant: Int,
) : InstanceFactory {
    /**
     * Both branches call createUseCase, so every get returns a new ValidationUseCase whatever the
     * variant.
     */
    override fun get(): Any {
        when (variant) {
            0 -> return createUseCase()
            else -> return createUseCase()
        }
    }

    fun createUseCase(): ValidationUseCase {
        when (variant) {
            0 -> {
                // source.get() is cast to InputValidator without a check, so a value of any other
                // type fails here.
                val validator: InputValidator = source.get() as InputValidator
                return ValidationUseCase(validator)

            }
            else -> {
                val validator: InputValidator = source.get() as InputValidator
                return ValidationUseCase(validator)

            }
        }
    }
}
