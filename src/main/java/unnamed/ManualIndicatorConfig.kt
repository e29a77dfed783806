package unnamed

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * A field of an indicator's manual configuration: the name its parameters class stores it under
 * (the serialized name, as the parameters are kept as JSON). The sheet, its view model and the
 * constraints name it three ways (IndicatorFieldId, FieldId, IndicatorId).
 */
typealias IndicatorFieldId = String
typealias FieldId = IndicatorFieldId
typealias IndicatorId = IndicatorFieldId

/**
 * An indicator (by its key, IndicatorType.indicatorKey) with its parameters: what the manual
 * configuration edits; null parameters for an indicator without any.
 */
data class IndicatorDual(val indicatorKey: String, val params: IndicatorParams?)

/**
 * One block of the manual configuration sheet (its IndicatorManualConfigAdapter): the indicator's
 * key as [id], its title, the colour of its mark and its editable fields.
 */
data class IndicatorGroup(
    val id: String,
    val title: String,
    val colorRes: Int,
    val fields: List<IndicatorFieldsWithConstraints>,
) {
    /** The fields under the name the robot's indicator state reads them by. */
    val constraints: List<IndicatorFieldsWithConstraints> get() = fields
}

/**
 * The manual configuration as the sheet shows it (the shared state binder's kind 4: the title
 * names [indicatorName], the list shows [params]); the model's fieldsStateFlow gives it.
 */
typealias IndicatorConfigState = IndicatorsManualConfigWithConstraints

val IndicatorsManualConfigWithConstraints.indicatorName: String get() = name

val IndicatorsManualConfigWithConstraints.params: List<IndicatorGroup> get() = paramsWithConstraints

/** The key of the configured indicator, as the robot's indicator state reads it. */
val IndicatorsManualConfigWithConstraints.indicatorKey: IndicatorType get() = key

private val manualConfigGson = Gson()

private fun IndicatorParams.toJsonObject(): JsonObject = manualConfigGson.toJsonTree(this).asJsonObject

/**
 * The manual configuration of the indicator in use: one block for the indicator, one field for
 * each numeric parameter its parameters class stores. Null for an indicator without parameters or
 * with a key no IndicatorType has. No file lists a range per parameter: a whole-number field takes
 * 1..100000 (the computations refuse, BadParam, any period above 100000), a decimal one
 * 0..Int.MAX_VALUE (the SAR's checks refuse negative steps).
 */
fun IndicatorDual.toManualConfig(): IndicatorsManualConfigWithConstraints? {
    val params = params ?: return null
    val type = IndicatorType.values().firstOrNull { it.indicatorKey == indicatorKey } ?: return null
    val fields = params.toJsonObject().entrySet()
        .filter { (_, value) -> value.isJsonPrimitive && value.asJsonPrimitive.isNumber }
        .map { (name, value) ->
            val number = value.asJsonPrimitive.asNumber
            val current: Number = if (number.toString().contains('.')) number.toDouble() else number.toInt()
            if (current is Double) IndicatorFieldsWithConstraints(name, current, 0, Int.MAX_VALUE)
            else IndicatorFieldsWithConstraints(name, current, 1, 100_000)
        }
    if (fields.isEmpty()) return null
    val group = IndicatorGroup(
        id = type.indicatorKey,
        title = type.indicatorKey.uppercase(),
        colorRes = R.color.stoch_line_chart_color1,
        fields = fields,
    )
    return IndicatorsManualConfigWithConstraints(type.indicatorKey.uppercase(), type, listOf(group))
}

/** The manual configuration's fields as the configuration model (IndicatorManualConfigViewModel) reads them. */
fun IndicatorDual.fromFieldsConfigWithConstraint(): IndicatorsManualConfigWithConstraints? = toManualConfig()

/** The manual configuration of the indicator in use (the catalogue entry's key with its parameters). */
fun NamedItem.toManualConfig(): IndicatorsManualConfigWithConstraints? =
    IndicatorDual(indicator.imageUrl, params).toManualConfig()

/**
 * Checks a value typed into (or stepped in) a field of the manual configuration and gives the
 * configuration with it: the value is kept within the field's range, an integer field takes it
 * rounded down; a raw value (being typed) only within 0..Int.MAX_VALUE (toIntRange's excludeMin),
 * the field's own range applies when it is checked again (IndicatorManualConfigViewModel.recalculateField, on leaving
 * the field). Null (nothing changes) when the configuration has no such field or the value is
 * not a number.
 */
class IndicatorFieldValidator {
    fun validate(
        fieldId: FieldId,
        value: Double,
        formState: IndicatorDual,
        field: IndicatorFieldsWithConstraints,
        isRaw: Boolean = false,
    ): IndicatorDual? {
        if (value.isNaN()) return null
        val params = formState.params ?: return null
        val json = params.toJsonObject()
        if (!json.has(fieldId)) return null
        val range = field.toIntRange(excludeMin = isRaw)
        val bounded = value.coerceIn(range.first.toDouble(), range.last.toDouble())
        // A raw (unrounded) value keeps its decimals only in a decimal field.
        val stored: Number = if (field.current is Double) bounded else bounded.toInt()
        json.add(fieldId, JsonPrimitive(stored))
        val updated = manualConfigGson.fromJson(json, params.javaClass) as IndicatorParams
        return formState.copy(params = updated)
    }
}

/**
 * The indicator of [registry]'s set whose key [source] gives (kind 3 of the shared state binder):
 * a null key, or one no indicator of the set has, gives nothing; the first match is given.
 */
@Suppress("FunctionName")
fun EligibilityFlowCollector(source: Flow<String?>, registry: IndicatorManualConfigProvider): Flow<IndicatorBase> =
    source.transform { key ->
        key?.let { registry.indicators.firstOrNull { it.technicalIndicator().getIndicatorKey() == key } }
            ?.let { emit(it) }
    }

/**
 * The view-model base of the dialogs' models that take the router's dismiss listener (IndicatorManualConfigViewModel):
 * their scope, the work run once the model is created, and a flow kept as a state.
 */
abstract class RouterDismissListenerImpl(callbacks: DismissListener) : CallbackDelegatingBase(callbacks) {
    protected val scope: CoroutineScope get() = viewModelScope

    /** Runs [block] in the model's scope once the model is created (after its initializers). */
    protected fun runOnCreate(block: suspend () -> Unit) {
        scope.launch { block() }
    }

    /** [flow]'s latest value as a state, starting at [initial], collected in the model's scope. */
    protected fun <T> mapToState(flow: Flow<T>, initial: T): MutableStateFlow<T> {
        val state = MutableStateFlow(initial)
        scope.launch { flow.collect { state.value = it } }
        return state
    }
}

/** The first character of the text. */
internal fun String.firstChar(): Char = this[0]

/** Rounded to the nearest whole number (halves to even, as kotlin.math.round). */
internal fun Double.round(): Double = kotlin.math.round(this)

/** The text as a number; NaN when it is not one (an empty field). */
internal fun String.toDoubleValue(): Double = toDoubleOrNull() ?: Double.NaN
