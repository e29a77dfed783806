/*
 * Keeps a manual indicator configuration as mutable state that copies each configuration the
 * provider emits, and derives a nullable fields view from it. Edits and recalculations find a
 * field by id in that view, pass it with the current configuration to the validator, and store the
 * validator's result only when it is non-null. Saving revalidates every field first, then sends
 * the configuration's params to the provider. In init the collector is launched and refreshFields
 * is registered through runOnCreate.
 */
package unnamed

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

internal class IndicatorManualConfigViewModel(
    callbacks: RouterDismissListener,
    indicatorManualConfigProvider: IndicatorManualConfigProvider,
    events: LoginFormState,
    validateFieldInManualConfigUseCase: IndicatorFieldValidator,
) : RouterDismissListenerImpl(callbacks) {

    private val callbacks4 = callbacks

    private val indicatorManualConfigProvider = indicatorManualConfigProvider

    private val events = events

    private val validateFieldInManualConfigUseCase = validateFieldInManualConfigUseCase

    private val indicatorStateFlow = indicatorManualConfigProvider.state

    private val manualConfigState =
        FlowFactory.wrapNullable<IndicatorDual?>(null)

    /**
     * mapNotNull drops null configurations and null field results, so the fields view keeps its
     * last value (null at first) instead of being cleared.
     */
    private val fieldsFlow =
        mapToState(
            manualConfigState.mapNotNull { config -> config?.fromFieldsConfigWithConstraint() },
            null,
        )

    val fieldsStateFlow = fieldsFlow.asStateFlow()

    init {
        scope.launch {
            // Each emitted configuration overwrites manualConfigState, including values set by
            // earlier edits.
            indicatorStateFlow.collect { config ->
                manualConfigState.value = config
            }
        }
        runOnCreate {
            refreshFields()
        }
    }

    fun refreshFields() {
        val config = fieldsFlow.value ?: return
        // Each field is revalidated with its own current value. Each recalculation works on the
        // configuration stored by the one before it.
        config.paramsWithConstraints.forEach { element ->
            element.fields.forEach { field ->
                recalculateField(field.id)
            }
        }
    }

    fun recalculateField(id: FieldId) {
        val field = findFieldById(id) ?: return
        val manualConfig = manualConfigState.value ?: return
        // A null from the validator leaves the configuration unchanged; the trailing return only
        // skips the assignment.
        manualConfigState.value = validateFieldInManualConfigUseCase.validate(
            fieldId = id,
            value = field.current.toString().parseRoundedDouble(),
            formState = manualConfig,
            field = field,
        ) ?: return
    }

    fun setFieldValue(newValue: String, id: FieldId, isRaw: Boolean) {
        // Raw input is only filtered, while other input is scaled by 10, rounded and divided by
        // 10; in both cases signs and commas are dropped, so "-2,5" is parsed from "25".
        val newDoubleValue = if (isRaw) {
            newValue.parseFilteredDouble()
        } else {
            newValue.parseRoundedDouble()
        }
        val field = findFieldById(id) ?: return
        val manualConfig = manualConfigState.value ?: return
        manualConfigState.value = validateFieldInManualConfigUseCase.validate(
            fieldId = id,
            value = newDoubleValue,
            formState = manualConfig,
            field = field,
            isRaw = isRaw,
        ) ?: return
    }

    /**
     * The save button (the steps of the first commit's ObserveValueSuspendLambda): the fields are
     * checked again, then the configuration's parameters are stored for its indicator.
     */
    suspend fun save() {
        refreshFields()
        // Nothing is sent when there is no configuration yet or its params are null.
        val value = manualConfigState.value?.params ?: return
        indicatorManualConfigProvider.sendIndicator(value)
    }

    /** The reset button: the indicator's stored parameters are removed, so it takes its defaults again. */
    suspend fun reset() = indicatorManualConfigProvider.updateIndicators()

    /**
     * Fields of every parameter block are searched in order, so with duplicate ids the earliest
     * match wins. The result is null while the fields view is still null.
     */
    private fun findFieldById(f: FieldId): IndicatorFieldsWithConstraints? {
        val fields = fieldsFlow.value ?: return null
        return fields.paramsWithConstraints.flatMap { block ->
            block.fields
        }.firstOrNull { field ->
            field.id == f
        }
    }

    companion object {
        // Rounds to one decimal place; a two-character "0N" input is read as the digit N.
        private fun String.parseRoundedDouble(): Double {
            // A value like "07" is parsed again as its single digit, "7"; longer strings with
            // leading zeros take the filter path.
            return if (length == 2 && firstChar() == '0' && this[1].isDigit()) {
                this[1].toString().parseRoundedDouble()
            } else {
                parseFilteredDouble().times(other = 10).round() / 10.0
            }
        }

        // Keeps only digits and dots before parsing.
        private fun String.parseFilteredDouble(): Double {
            return filter { it.isDigit() || it == '.' }.toDoubleValue()
        }
    }

}
