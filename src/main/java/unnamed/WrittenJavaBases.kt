package unnamed

import android.content.Context
import android.graphics.Matrix
import android.os.Handler
import android.text.StaticLayout
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.Random
import java.util.zip.ZipException
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.sqrt

// Types that left-out first-commit Java files name and no file defines: member-less R8 bases, the
// enums their switch maps index and small holders, each written from the one file that names it,
// with only what it uses.

/** The modes DisplayModeSwitchMap indexes. */
enum class DisplayMode { PRETTY, DEBUG, NONE }

/** The states EnumStateSwitchMap indexes. */
enum class ParseState { LITERAL_STATE, START_STATE, DEFAULT_VAL_STATE }

/** The orientations OrientationSwitchMap indexes. */
enum class LayoutOrientation { VERTICAL, HORIZONTAL }

/** The aggregations PropertyKindMap indexes. */
enum class PropertyAggregation {
    NOT_FOUND, AS_COMPLEX_PROPERTY, AS_COMPLEX_PROPERTY_COLLECTION, AS_BASIC_PROPERTY, AS_BASIC_PROPERTY_COLLECTION
}

/** The states SetupStateSwitchMap indexes. */
enum class SetupState { UNDEFINED, SETUP, MOVING, FINISHED }

/** SectionType's base. */
abstract class SectionTypeBase

/** EmptyKey's base. */
abstract class KeyNode

/** StackFrame's base. */
abstract class Frame

/** BasePropertyHolder's base. */
abstract class BaseProperty2

/** What TypeHolder2's setter takes. */
interface ValueKind

/** The type of LogEvent's network connection info. */
abstract class NetworkInfo2

/** PerfCollectionDeactivated's base: a component that reports its name. */
abstract class ComponentBase {
    abstract fun getComponentName(): String
}

/** ViewTransitionImpl's base: the view hooks it implements. */
abstract class ViewTransitionBase {
    abstract fun setBounds(view: View, left: Int, top: Int, right: Int, bottom: Int)
    abstract fun setVisibility(view: View, visibility: Int)
    abstract fun setAlpha(view: View, alpha: Float)
    abstract fun getAlpha(view: View): Float
    abstract fun transformToGlobal(view: View, matrix: Matrix)
    abstract fun transformToLocal(view: View, matrix: Matrix)
}

/** The flag BoolResult reads once: when set, its two shared instances stay null. */
object RuntimeFlags {
    @JvmField var useNullInstances = false
}

/** The constants EmptyStackTrace reads before it builds its empty trace. */
object TraceConstants {
    @JvmField var emptyStackTrace: String? = null
}

/** One frame WebSocketFrameWriter writes: FIN and RSV flags, opcode and payload. */
class WebSocketFrame(
    @JvmField val fin: Boolean,
    @JvmField val rsv1: Boolean,
    @JvmField val rsv2: Boolean,
    @JvmField val rsv3: Boolean,
    @JvmField val opcode: Int,
    @JvmField val payload: ByteArray?,
)

/** The random source WebSocketFrameWriter draws each frame's mask from. */
object RandomHolder {
    @JvmField val random = Random()
}

/** The store ConfigStoreCache wraps. */
interface ConfigStore

/** What CallbackDisposable removes its callback from: a host's handler. */
abstract class ViewHost(@JvmField val handler: Handler)

/** The host DoubleTapTouchListener reports taps to: the last tap's time and whether one is pending. */
abstract class DoubleTapDetector {
    @JvmField var lastTapTime = 0L
    @JvmField var tapPending = false
    abstract fun onTap()
}

/** CubicBezierEasing's base: the definition it was parsed from, the value and slope at x. */
abstract class EasingCurve {
    @JvmField var definition: String? = null
    abstract fun getInterpolation(x: Double): Double
    abstract fun getSlope(x: Double): Double
}

/** The continuation type SuspendAction3.perform takes. */
interface Continuation3

/** ValueSupplier's base, the type Job's parent is cast to. */
interface ContextElement

/** What IndexedCollectionIterator iterates (it casts itself to this): the source, its size, the next index. */
abstract class IndexedCollection(@JvmField val source: List<Any?>, @JvmField val size: Int) : IndexedCollectionIterator() {
    @JvmField var index = 0
}

/** A two-part version, major and minor: the constants ProgressConstants and SdkConstants keep. */
class SemanticVersion(@JvmField val major: Int, @JvmField val minor: Int)

/** GroupMatrixItem's base: an element that names the group it belongs to. */
abstract class MatrixItemBase {
    abstract fun getGroup(): String
}

/** An element whose transform matrix is set from outside (GroupMatrixItem). */
interface Transformable {
    fun setTransform(transform: Matrix)
}

/** What OnDrawOnceListener runs, at the front of the main queue, after a view's first draw. */
interface FirstDrawAction : Runnable

/** A draw listener cannot be removed inside onDraw: OnDrawOnceListener removes itself on the next layout pass. */
class DrawListenerDetacher(
    private val listener: ViewTreeObserver.OnDrawListener,
    private val view: View,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnDrawListener(listener)
    }
}

/** The stream StreamMediaDataSource reads: an input stream that can move to an absolute position. */
abstract class SeekableInputStream : InputStream() {
    @Throws(IOException::class)
    abstract fun seek(position: Long)
}

/**
 * ViewBooleanProperty's base: a view's accessibility property, with the tag key it is kept under, its
 * value type, the content change it reports and the SDK level from which the framework keeps it.
 */
abstract class AccessibilityPropertyBase(
    @JvmField val tagKey: Int,
    @JvmField val type: Class<*>,
    @JvmField val contentChangeType: Int,
    @JvmField val minSdk: Int,
)

/** The API 28 view flags ViewBooleanProperty reads. */
object ViewApi28Helper {
    @JvmStatic
    fun isScreenReaderFocusable(view: View): Boolean = view.isScreenReaderFocusable

    @JvmStatic
    fun isAccessibilityHeading(view: View): Boolean = view.isAccessibilityHeading
}

/** StaticLayoutTextDirection's base: gives a StaticLayout builder a TextView's text direction. */
abstract class StaticLayoutConfigurer {
    abstract fun applyTextDirection(builder: StaticLayout.Builder, textView: TextView)
}

/** Finds a TextView method by name, hidden ones too, for StaticLayoutTextDirection to call. */
object ReflectionHelper {
    @JvmStatic
    fun getMethod(name: String): Method = TextView::class.java.getDeclaredMethod(name).apply { isAccessible = true }
}

/** What CharsetByteStream decodes its bytes with: the line reader's charset. */
class StreamConfig(@JvmField val charset: Charset)

// reflectkt

/**
 * Static helpers R8 merged into one class under kotlinx's flow facade name (FlowKt): the zip header
 * reader's little-endian fields (ZipEntryReader) and the duration text of the amount screen's time card
 * (FragmentBindingUpdateLambda), the first commit's [unnamed.formatDuration].
 */
object FlowKt {
    /** The unsigned little-endian 16-bit value at [offset] of [buffer]: bytes 0x50 0x4b give 0x4b50. */
    @JvmStatic
    fun readUShort(offset: Int, buffer: ByteArray): Int =
        (buffer[offset].toInt() and 0xff) or ((buffer[offset + 1].toInt() and 0xff) shl 8)

    @JvmStatic
    fun formatDuration(context: Context, duration: Long): String = unnamed.formatDuration(context, duration)
}

/**
 * One local file header ZipEntryReader drains: the compression method, the compressed size, the entry's
 * name, whether fewer bytes than the whole header were buffered, whether the bytes were no local header
 * (the central directory that follows the entries), and the header's bytes.
 */
class ZipEntryHeader(
    @JvmField val method: Int,
    @JvmField val compressedSize: Long,
    @JvmField val entryName: String?,
    @JvmField val partial: Boolean,
    @JvmField val centralDirectory: Boolean,
    @JvmField val headerBytes: ByteArray?,
)

/** What ZipEntryInputStream throws for an entry it cannot read (a ZIP64 size): the JDK's zip format error. */
class ZipFormatException(message: String) : ZipException(message)

/**
 * The CAM16 colour-model constants ColorAppearance converts with, in the holder R8 merged them into:
 * sRGB to XYZ (D65), XYZ to the model's cone responses (CAT16), and the cone responses back to XYZ (its inverse).
 */
object JsonUtils {
    @JvmField
    val rgbToXyz = arrayOf(
        floatArrayOf(0.41233895f, 0.35762064f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.95034478f),
    )

    @JvmField
    val cat16 = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
    )

    @JvmField
    val xyzToRgb = arrayOf(
        floatArrayOf(1.86206786f, -1.01125463f, 0.14918677f),
        floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
        floatArrayOf(-0.01584150f, -0.03412294f, 1.04996444f),
    )

    /** An sRGB channel (0..255) made linear, on 0..100: 255 gives 100, 0 gives 0. */
    @JvmStatic
    fun linearizeChannel(channel: Int): Float {
        val normalized = channel / 255.0f
        val linear = if (normalized <= 0.04045f) normalized / 12.92f else ((normalized + 0.055f) / 1.055f).pow(2.4f)
        return linear * 100.0f
    }
}

/** The colour of ColorAppearance's X, Y and Z (0..100, D65) as an opaque ARGB int. */
object XyzConverter {
    @JvmStatic
    fun fromXyz(x: Float, y: Float, z: Float): Int = ColorUtils.XYZToColor(x.toDouble(), y.toDouble(), z.toDouble())
}

/**
 * The CAM16 viewing conditions ColorAppearance reads, under the names it reads them by: [rgbD] the per-channel
 * discounting factors, [fl] the luminance adaptation factor F_L and [fl14] its fourth root, [c] the surround's
 * exponential nonlinearity; [n] holds the background induction factor N_bb and [ncb] N_cb, [nc] the achromatic
 * response of white A_w, [aw] the chromatic induction factor N_c, [z] the background ratio n = Y_b / Y_w and
 * [zExp] the lightness exponent base z = 1.48 + sqrt(n).
 */
class ViewingConditions(
    @JvmField val n: Float,
    @JvmField val nc: Float,
    @JvmField val ncb: Float,
    @JvmField val aw: Float,
    @JvmField val c: Float,
    @JvmField val rgbD: FloatArray,
    @JvmField val fl: Float,
    @JvmField val fl14: Float,
    @JvmField val z: Float,
    @JvmField val zExp: Float,
) {
    companion object {
        /**
         * The default conditions: a D65 white, an adapting luminance of 200/pi times the background's
         * relative luminance, a background of lightness 50 and an average surround.
         */
        @JvmField
        val DEFAULT = make(floatArrayOf(95.047f, 100.0f, 108.883f), 50.0f, 2.0f)

        private fun make(whitePoint: FloatArray, backgroundLstar: Float, surround: Float): ViewingConditions {
            val backgroundY = yFromLstar(backgroundLstar)
            val adaptingLuminance = (200.0 / Math.PI * backgroundY / 100.0).toFloat()
            val cat16 = JsonUtils.cat16
            val white = FloatArray(3) { cat16[it][0] * whitePoint[0] + cat16[it][1] * whitePoint[1] + cat16[it][2] * whitePoint[2] }
            val f = 0.8f + surround / 10.0f
            val c = if (f >= 0.9f) lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f) else lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f)
            val d = (f * (1.0f - 1.0f / 3.6f * exp((-adaptingLuminance - 42.0f) / 92.0f))).coerceIn(0.0f, 1.0f)
            val rgbD = FloatArray(3) { 100.0f / white[it] * d + 1.0f - d }
            val k = 1.0f / (5.0f * adaptingLuminance + 1.0f)
            val k4 = k * k * k * k
            val k4F = 1.0f - k4
            val fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance).toFloat()
            val backgroundRatio = backgroundY / whitePoint[1]
            val zExp = 1.48f + sqrt(backgroundRatio)
            val nbb = 0.725f / backgroundRatio.pow(0.2f)
            val adapted = FloatArray(3) { (fl * rgbD[it] * white[it] / 100.0f).pow(0.42f) }
            val response = FloatArray(3) { 400.0f * adapted[it] / (adapted[it] + 27.13f) }
            val achromaticWhite = (2.0f * response[0] + response[1] + 0.05f * response[2]) * nbb
            return ViewingConditions(nbb, achromaticWhite, nbb, f, c, rgbD, fl, fl.pow(0.25f), backgroundRatio, zExp)
        }

        /** The relative luminance (0..100) of a CIE lightness L*. */
        private fun yFromLstar(lstar: Float): Float =
            if (lstar > 8.0f) ((lstar + 16.0f) / 116.0f).let { it * it * it } * 100.0f else lstar / (24389.0f / 27.0f) * 100.0f

        private fun lerp(start: Float, stop: Float, amount: Float): Float = start + (stop - start) * amount
    }
}

// protobuf
// The generated protocol-buffers messages and builders in unnamed/ (DataMessage, NestedEntryList,
// MessageBuilder...) read and write through protobuf-lite's CodedInputStream/CodedOutputStream and
// ExtensionRegistryLite; these are the bases they name that protobuf has under no such name.

/** AbstractPlan's contract (a message builder: cloneable, rebuilt from coded input); member-less. */
interface PlanSpec

/** A built message: what the builders' build(), AbstractPlan.createDescriptor() and Initializable.getValue() hand out. */
interface NestedEntry

/** What MessageBase asks for a message's serialized size the first time. */
interface ProtoReader {
    fun serializedSizeOf(message: Any): Int
}

/**
 * The generated messages' base: a MessageBase that is a built message, with the serialized size it
 * caches in memoizedSerializedSize (-1 until measured) and the checks every message overrides.
 */
abstract class GeneratedMessageBase : MessageBase(), NestedEntry {
    @JvmField
    var memoizedSerializedSize = -1

    abstract fun isInitialized(): Boolean

    abstract fun getSerializedSize(): Int

    abstract fun newBuilderForType(): AbstractPlan
}

/**
 * The generated builders' base: an AbstractPlan that keeps the unknown fields' bytes of the messages
 * merged into it, merges a message of its type and builds one.
 */
abstract class BuilderSource : AbstractPlan() {
    @JvmField
    var unknownFields: ByteString = ByteString.EMPTY

    abstract fun mergeFromMessage(message: GeneratedMessageBase): BuilderSource

    abstract fun build(): NestedEntry
}

/** protobuf's parse error, with the message read before the fault that the parsing constructors attach. */
class InvalidMessageException(description: String?) : InvalidProtocolBufferException(description) {
    @JvmField
    var unfinishedMessage: NestedEntry? = null
}

// javamisc

/**
 * MutableGraphMap's first base (it is a copy of kotlin-reflect's callable member descriptor under
 * other names; this one stands for the callable): [values] gives the descriptors it overrides.
 */
interface GraphSource {
    fun values(): Collection<*>

    /** The callable's value parameters, in order (DeferredValueLambda reads one by index). */
    val valueParameters: List<*>
}

/** MutableGraphMap's second base (the member descriptor); it calls none of its members. */
interface GraphElement

/** The modality MutableGraphMap.merge (the descriptor's copy) takes; nothing reads it. */
interface EdgeSource

/** The visibility MutableGraphMap.merge takes; nothing reads it. */
interface MergeStrategy

/** StaticSessionData's app part (a crash report's static session data: app, OS, device); it reads none of its members. */
abstract class AppData

/** StaticSessionData's OS part. */
abstract class OsData

/** StaticSessionData's device part. */
abstract class DeviceData
