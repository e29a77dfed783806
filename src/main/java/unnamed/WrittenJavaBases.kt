package unnamed

import android.graphics.Matrix
import android.os.Handler
import android.text.StaticLayout
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.Random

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

// javamisc

/**
 * MutableGraphMap's first base (it is a copy of kotlin-reflect's callable member descriptor under
 * other names; this one stands for the callable): [values] gives the descriptors it overrides.
 */
interface GraphSource {
    fun values(): Collection<*>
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
