/*
 * Stateless top-level helpers that build strings, fill a map, combine a hash, reject non-null
 * values and pass calls on; the two resumeCall variants differ only in whether the collector and
 * int go to StepRepository.resume inside ResumableCall or ResumableBlock.
 */
package unnamed

import android.net.Uri
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.measurement.internal.zzfr
import com.huawei.hms.site.l
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.ViewModelProvider

/**
 * A null receiver or argument is appended as the text null, so null.concatTwo("x") gives nullx.
 */
fun String?.concatTwo(append: String?): StringBuilder = StringBuilder().append(this).append(append)
fun zzbl.getListItemChecked(expectedSize: Int, list: List<*>, index: Int): Any? {
    // The call on name, expectedSize and list runs before the read; an index outside the list
    // still throws IndexOutOfBoundsException.
    zzh.zzh(name, expectedSize, list)
    return list[index]
}

fun FlowCollector<Any?>.resumeCall(value: Int, stepper: StepRepository, continuation: Continuation<Any?>): Any? {
    return stepper.resume(ResumableCall(this, value), continuation)
}

fun zzfr.logError(message: String) {
    val zzfr = this
    zzfr.zzay().zzj().zza(message)
}

/**
 * Writes in argument order, so if two keys are equal the later value wins; entries already under
 * these keys are replaced.
 */
fun putIntEntries(
    firstValue: Int,
    map: HashMap<String, Int>,
    firstKey: String,
    secondValue: Int,
    secondKey: String,
    thirdValue: Int,
    thirdKey: String,
    fourthValue: Int,
    fourthKey: String
) {
    map[firstKey] = firstValue
    map[secondKey] = secondValue
    map[thirdKey] = thirdValue
    map[fourthKey] = fourthValue
}

fun String.concatThree(middle: String?, suffix: String?): String = StringBuilder(this).append(middle).append(suffix).toString()

/**
 * The caller's builder is changed in place, and a missing message is appended as null before the
 * full text goes to l.a.
 */
fun Exception.appendExceptionAndLog(builder: StringBuilder, tag: String?, show: Boolean) {
    builder.append(this.message)
    l.a(tag, builder.toString(), show)
}

fun Class<*>.createWithArgs(arg1: String?, arg2: String?): ContainerProvider = ContainerArgs(this, arg1, arg2).wrap()

fun String.concatWithUri(uri: Uri?): String  = StringBuilder(this).append(uri).toString()

fun FlowCollector<Any?>.resumeCallWithIndex(value: Int, stepper: StepRepository, continuation: Continuation<Any?>): Any? {
    return stepper.resume(ResumableBlock(this, value), continuation)
}

fun <VM : ViewModel> ViewModelProvider.Factory.createViewModel(
    modelClass: Class<VM>,
    extras: CreationExtras2
): VM = create(modelClass)


/**
 * Int arithmetic wraps on overflow; "a" hashes to 97, so offset 3 and multiplier 31 give 100 * 31
 * = 3100.
 */
fun String.hashCombine(offset: Int, multiplier: Int): Int = (hashCode() + offset) * multiplier



/**
 * Null returns quietly and any element throws ClassCastException; rejectNonNullHolder keeps the
 * same rule for ObservableValue.
 */
fun rejectNonNullElement(element: CoroutineContext.Element?) {
    if (element == null) return
    throw ClassCastException()
}
fun rejectNonNullHolder(value: ObservableValue?) {
    val data = value
    data?.let { throw ClassCastException() }
}
