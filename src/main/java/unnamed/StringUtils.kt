/*
 * Unrelated helpers with no shared state, callable in any order. Most chain StringBuilder appends,
 * either onto a caller's builder, which stays mutated, or onto a new one. Others read or write a
 * LinkedHashMap keyed by canonical class name, log through zzfr or HMSLog, wrap values in lazy or
 * flow callbacks, or load one service.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.measurement.internal.zzfr
import com.huawei.hms.support.log.HMSLog
import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlin.LazyThreadSafetyMode as LazyMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

object StringUtils {
    /**
     * The caller's builder keeps first and second appended, and the result includes whatever it
     * held before.
     */
    fun appendTwoAndBuild(stringBuilder: StringBuilder, first: String, second: String): String {
        stringBuilder.append(first)
        stringBuilder.append(second)
        return stringBuilder.toString()
    }

    fun concatPlain(a: String, b: String, c: String): String {
        return a.plus(b).plus(c)
    }

    fun appendExceptionLabel(
        recyclerView: RecyclerView,
        stringBuilder: StringBuilder
    ): String {
        stringBuilder.append(recyclerView.exceptionLabel())
        return stringBuilder.toString()
    }

    fun concatTwo(a: String, b: String): String {
        return StringBuilder(a).append(b).toString()
    }

    /**
     * Returns a new StringBuilder holding [text].
     */
    fun newBuilderWith(text: String): StringBuilder {
        return StringBuilder().append(text)
    }

    /**
     * Returns a StringBuilder initialized with the given strings.
     */
    fun concatThree(a: String, b: String, c: String): StringBuilder {
        return StringBuilder(a).append(b).append(c)
    }

    /**
     * Parameter a is the target builder; b through e are appended in order and nothing is
     * returned.
     */
    fun appendFour(a: StringBuilder, b: String, c: String, d: String, e: String) {
        a.append(b).append(c).append(d).append(e)
    }

    /**
     * Ints are appended as decimal text: ("size ", 3, "x", 4) gives "size 3x4".
     */
    fun concatIntsAndStrings(text: String, first: Int, separator: String, second: Int): String {
        return StringBuilder(text).append(first).append(separator).append(second).toString()
    }

    /**
     * The Boolean is appended as "true" or "false", directly before b.
     */
    fun appendBooleanAndString(stringBuilder: StringBuilder, a: Boolean, b: String): String {
        stringBuilder.append(a)
        stringBuilder.append(b)
        return stringBuilder.toString()
    }

    fun concatWithLong(prefix: String, longVal: Long, suffix: String): StringBuilder =
        StringBuilder(prefix).append(longVal).append(suffix)

    fun appendThreeAndBuild(stringBuilder: StringBuilder, a: String, b: String, c: String): String {
        return stringBuilder.append(a).append(b).append(c).toString()
    }

    fun appendFive(
        a: String,
        b: String,
        c: String,
        d: String,
        e: String
    ): StringBuilder {
        return StringBuilder(a).append(b).append(c).append(d).append(e)
    }

    fun appendWithLong(stringBuilder: StringBuilder, a: String, b: Long, c: String) {
        stringBuilder.append(a).append(b).append(c)
    }

    fun appendIntToString(
        stringBuilder: StringBuilder,
        a: Int,
        b: String
    ): String {
        return stringBuilder.append(a).append(b).toString()
    }

    fun concatWithInt(prefix: String, intValue: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(intValue).append(suffix)

    /**
     * canonicalName is null for local and anonymous classes, so the !! then throws
     * NullPointerException.
     */
    fun containsClassName(
        clazz: Class<*>,
        classMap: LinkedHashMap<String, Any>
    ) = classMap.containsKey(clazz.canonicalName!!)

    /**
     * Also throws NullPointerException when no entry exists for the class; check with
     * containsClassName first.
     */
    fun getByClassName(
        clazz: Class<*>,
        classMap: LinkedHashMap<String, Any>
    ) = classMap[clazz.canonicalName!!]!!

    /**
     * Appends the Class through its toString, so String.class yields "class java.lang.String".
     */
    fun concatWithClass(prefix: String, classValue: Class<*>): String =
        StringBuilder(prefix).append(classValue).toString()

    fun wrapWithIndex(
        itemListAdapter: FragmentViewModelProvider,
        index: Int,
        type: LazyMode
    ) = LazyFactory.create(type, ActivationClickAction(itemListAdapter, index))

    fun putEntry(
        viewModel: ScreenFragment,
        param: Boolean,
        isEnabled: Int,
        classMap: LinkedHashMap<String, Any>,
        className: String
    ) {
        // Overwrites any existing entry under className, so a duplicate name keeps only the latest
        // ChatEvent.
        classMap[className] = ChatEvent(
            viewModel,
            param,
            isEnabled
        )
    }

    fun logInfo(measurement: zzfr, message: String) {
        // Differs from logDebug only in calling zzk instead of zzd on the zzay result.
        measurement.zzay().zzk().zza(message)
    }

    suspend fun callWithIndex(
        collector: FlowCollector<Any?>,
        index: Int,
        deserializer: DataFlow
    ) =
        deserializer.collect(SuspendingCallback(collector, index))

    fun checkIsNull(second: Any?) {
        // Passes only for null; any non-null value throws a ClassCastException with no message.
        if (second != null) {
            throw ClassCastException()
        }
    }

    fun logDebug(measurement: zzfr, message: String) {
        measurement.zzay().zzd().zza(message)
    }

    fun logIntMessage(originalPayload: String, buffer2: Int, tag: String) {
        // The int follows the payload without a separator: ("count=", 5) logs "count=5".
        HMSLog.i(tag, StringBuilder(originalPayload).append(buffer2).toString())
    }

    fun scaleAndOffset(value: Double, origin: Double, scale: Double, offset: Double): Double {
        // For value 10, origin 2, scale 3 and offset 1: (10 - 2) * 3 + 1 = 25.
        return (value - origin) * scale + offset
    }

    fun registerClassName(viewModel: ScreenFragment, name: String, clazz: Class<*>): String {
        // Runs before the name lookup, so it takes effect even when the !! below throws.
        viewModel.runWithScope(name)
        return clazz.canonicalName!!
    }

    fun resolveWith(source: DescriptorSource, descriptor: ClassDescriptor): BuiltDescriptor {
        // The descriptor receives the source's value before build, so the built result reflects
        // it.
        descriptor.update(source.value())
        return descriptor.build()
    }

    /**
     * Returns an iterator over the provided services.
     */
    fun loadServices(): Iterator<ServiceDefinition> {
        // On success the iterator yields exactly one definition; any Throwable is rethrown as
        // ServiceConfigurationError, keeping its message and cause.
        try {
            return Arrays.asList<ServiceDefinition>(ServiceDefinitionImpl()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }
}
