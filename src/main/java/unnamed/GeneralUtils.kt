/*
 * Independent helpers that share no state and need no call order: most join values by appending to
 * a StringBuilder, and the rest wrap formatting, lazy creation, flow collection, XML attribute
 * lookup, timing metrics and service loading.
 */
package unnamed

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.google.firebase.perf.util.Timer
import java.util.Arrays
import java.util.ServiceConfigurationError
import org.xml.sax.Attributes
import kotlin.LazyThreadSafetyMode as LazyMode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only the first count values become format arguments; a larger count pads with nulls, which
 * format prints as "null", and a negative count throws.
 */
fun formatArgs(values: Array<Any?>, count: Int, fmt: String, tag: String): String {
    val args = values.copyOf(count)
    return String.format(fmt, *args)
}

fun concatWithFragment(prefix: String, value: Fragment, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

/**
 * The caller's builder is changed in place, and the returned text includes anything it held
 * before.
 */
fun appendBoolAndChar(builder: StringBuilder, booleanValue: Boolean, ch: Char): String {
	builder.append(booleanValue)
	builder.append(ch)
	return builder.toString()
}

fun applyIndexed(provider: FragmentViewModelStoreLambda, index: Int, mode: LazyMode): LazyValue =
	LazyFactory.create(mode, ProviderInitializer(provider, index))

fun appendLongAndString(builder: StringBuilder, value: Long, text: String): String {
	builder.append(value)
	builder.append(text)
	return builder.toString()
}

fun concatWithChar(prefix: String, main: String, suffix: Char): String {
	return StringBuilder(prefix).append(main).append(suffix).toString()
}

fun appendObjectAndString(builder: StringBuilder, value: Any?, text: String): String {
	builder.append(value)
	builder.append(text)
	return builder.toString()
}

fun concatObject(prefix: String, suffix: Any?): String =
	StringBuilder(prefix).append(suffix).toString()

fun getBooleanChecked(array: BooleanStore, index: Int, unused: String): Boolean =
    array.getBoolean(index)

/**
 * Returns the builder rather than a String so callers can keep appending; "(", 1, ", ", 2, ")"
 * gives "(1, 2)".
 */
fun buildInterleaved(left: String, first: Int, mid: String, second: Int, right: String): StringBuilder =
    StringBuilder(left).append(first).append(mid).append(second).append(right)

fun concatInt(left: String, right: Int): String = StringBuilder(left).append(right).toString()

fun concatFive(left: String, second: String, third: String, fourth: String, fifth: String): String =
    StringBuilder(left).append(second).append(third).append(fourth).append(fifth).toString()

fun concatPair(ignored: String, message: String, left: String, right: String): String = left + right

/**
 * The result is whatever receiver.collect returns for the dispatcher built from transition and
 * index.
 */
fun invokeWithArgs(transition: FlowCollector<Any?>, index: Int, receiver: Collectable, continuation: Continuation<Any?>): Any? =
	receiver.collect(SuspendDispatcher(transition, index), continuation)

fun concatStrings(left: String, right: String): String = left + right

/**
 * Maps the local name of the attribute at index to an AttributeKind and returns that constant's
 * position.
 */
fun attributeOrdinal(attributes: Attributes, index: Int): Int =
    AttributeKind.fromString(attributes.getLocalName(index)).ordinal

fun recordTimerAndRun(
    timer: Timer,
    recorder: MetricRecorder,
    block: MetricRecorder
) {
    // The timer's reading is recorded before the block is reported.
    recorder.recordTime(timer.qtsySDbD5lyww7gYP1pQ60q())
    MetricReporter.report(block)
}

fun concatIntWithSuffix(prefix: String, number: Int, suffix: String): String =
    StringBuilder(prefix).append(number).append(suffix).toString()

/**
 * Multiplying before the integer division keeps precision: 7, 3, 2, 1 gives 21 / 2 + 1 = 11,
 * whereas 7 * (3 / 2) would be 7; a zero b throws ArithmeticException.
 */
fun hashStep(lhs: Int, a: Int, b: Int, c: Int): Int =
    lhs * a / b + c

fun noOp() {
}

fun throwCastFailure(value: Any?): Nothing {
    throw ClassCastException()
}

/**
 * Null passes silently; any non-null value throws.
 */
fun rejectParcelable(value: Parcelable?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * With start 2, a list hash of 10 and end 3 the result is 36; large values wrap around in Int.
 */
fun hashList(value: List<Any?>, start: Int, end: Int): Int =
    (start + value.hashCode()) * end

fun noOpStub() {
}

/**
 * The iterator yields a single DefaultRegisteredService, and any failure while building it is
 * rethrown as ServiceConfigurationError with the same message and cause.
 */
fun loadServices(): Iterator<RegisteredService> {
    try {
        return Arrays.asList(DefaultRegisteredService()).iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }
}
