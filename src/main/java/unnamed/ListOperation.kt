/*
 * Holds one backing object in `data`, picked by the constructor used, with `mode` as a numeric tag
 * beside it. Queue-backed instances pool ItemFilter objects, and ShimmerParams-backed ones read
 * styled attributes and then compute gradient colors and stops. Map-backed ones register
 * providers, list-backed ones answer item, enabled and string queries, and a RegionMatcher may
 * back the region check. Most members cast `data` to the one type they need, so calling a member
 * on an instance built for another backing type fails with ClassCastException. The companion
 * suspends on a coordinator's description state and throws if that wait ever returns.
 */
package unnamed

import android.content.res.TypedArray
import androidx.viewpager2.widget.ViewPager2
import java.io.Serializable
import java.util.ArrayDeque
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Queue
import com.bumptech.glide.load.model.MultiModelLoaderFactory

@Suppress("LeakingThis", "UNCHECKED_CAST")
abstract class ListOperation : ListHolder, Resolver {

    /**
     * Shared backing object for every member, fixed at construction; its runtime type decides
     * which members can be called without a failed cast.
     */
    @JvmField
    val data: Any?
    @JvmField
    var mode: Int = 0

    companion object {
        @JvmStatic
        suspend fun runSuspending(operation: ListOperation) {
            // Requires an operation whose data is a TokenUseCoordinator, such as one built by the
            // single-coordinator constructor.
            val store = (operation.data as TokenUseCoordinator).descriptionState
            AppDataStore.awaitTarget(store, TargetCallback(operation, 27))
            // Reached only if awaitTarget returns normally, so this function never completes
            // normally.
            throw UnreachableStateException()
        }
    }

    constructor(source: ItemSource) : this(source, 8)

    constructor(pager: ViewPager2) : this(pager, 3)

    constructor(appData: TokenUseCoordinator) {
        mode = 5
        data = appData
    }

    constructor(value: Any?, mode: Int) {
        this.mode = mode
        data = value
    }

    /**
     * Type 9 yields a ShimmerParams backing; any other type yields an empty pool whose initial
     * capacity 20 matches the cap in recycleItem.
     */
    constructor(type: Int, value: Int) {
        mode = type
        if (type != 9) {
            // touches the helper class so it is initialized before the queue is created
            CharTables.chars
            data = ArrayDeque<Any>(20)
            return
        }
        data = ShimmerParams()
    }

    constructor(expectedSize: Int) {
        // Worked values: 2 gives 3, 12 gives 12 / 0.75 + 1 = 17, and anything from 1073741824 up
        // gives Int.MAX_VALUE.
        mode = 11
        // capacity chosen so the expected entries fit without rehashing
        data = LinkedHashMap<Any, Any>(if (expectedSize < 3) expectedSize + 1 else if (expectedSize < 1073741824) (expectedSize.toFloat() / 0.75f + 1.0f).toInt() else Int.MAX_VALUE)
    }

    /**
     * Reuses a pooled item when one is queued, otherwise asks the subclass for a fresh one; needs
     * the queue backing.
     */
    fun obtainItem(): ItemFilter {
        val item = (data as Queue<Any>).poll()
        return if (item != null) item as ItemFilter else createItem()
    }

    /**
     * Only attributes present in the array change; the others keep the values already in
     * ShimmerParams. A failed check throws after earlier attributes were already written.
     */
    open fun stripToSpan(array: TypedArray): ListOperation {
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_clip_to_children)) {
            val i = R.styleable.ShimmerFrameLayout_shimmer_clip_to_children;
            (data as ShimmerParams).clipToChildren = array.getBoolean(i, (data as ShimmerParams).clipToChildren)
        }

        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_auto_start)) {
            val i = R.styleable.ShimmerFrameLayout_shimmer_auto_start;
            (data as ShimmerParams).autoStart = array.getBoolean(i, (data as ShimmerParams).autoStart)
        }

        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_base_alpha)) {
            val f2 = array.getFloat(R.styleable.ShimmerFrameLayout_shimmer_base_alpha, 0.3f);
            // Clamps to 0..1, scales to 0..255 and truncates, so 0.3 gives 76; the shifts clear
            // the top byte and set it to that alpha, turning 0xFFFFFFFF into 0x4CFFFFFF.
            val alpha = (Math.min(1.0f, Math.max(0.0f, f2)) * 255.0f).toInt()

            (data as ShimmerParams).baseColor = (((data as ShimmerParams).baseColor shl 8) ushr 8) or (alpha shl 24)
        }

        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha)) {
            // Same alpha replacement as the base color; the default 1.0 gives 255.
            val f3 = array.getFloat(R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha, 1.0f);
            val alpha2 = (Math.min(1.0f, Math.max(0.0f, f3)) * 255.0f).toInt()

            (data as ShimmerParams).highlightColor = (((data as ShimmerParams).highlightColor shl 8) ushr 8) or (alpha2 shl 24)
        }

        if ((array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_duration))) {
            val i = R.styleable.ShimmerFrameLayout_shimmer_duration;
            // Read as an int using the current duration as default, then widened; a negative value
            // throws.
            val longValue = array.getInt(i, (data as ShimmerParams).duration.toInt()).toLong()
            if (longValue < 0) {
                throw IllegalArgumentException("Given a negative duration: " + longValue)
            }
            (data as ShimmerParams).duration = longValue
        }

        // Stored without range checks.
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_repeat_count)) {
            val i = R.styleable.ShimmerFrameLayout_shimmer_repeat_count;
            (data as ShimmerParams).repeatCount = array.getInt(i, (data as ShimmerParams).repeatCount)
        }

        if ((array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_repeat_delay))) {
            val i = R.styleable.ShimmerFrameLayout_shimmer_repeat_delay;
            val longValue2 = array.getInt(i, (data as ShimmerParams).repeatDelay.toInt()).toLong()
            if (longValue2 < 0) {
                throw IllegalArgumentException("Given a negative repeat delay: " + longValue2)
            }
            (data as ShimmerParams).repeatDelay = longValue2
        }

        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_repeat_mode)) {
            val i = R.styleable.ShimmerFrameLayout_shimmer_repeat_mode;
            (data as ShimmerParams).repeatMode = array.getInt(i, (data as ShimmerParams).repeatMode)
        }

        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_direction)) {
            val intValue = array.getInt(R.styleable.ShimmerFrameLayout_shimmer_direction, (data as ShimmerParams).direction);
            // Values 1, 2 and 3 are kept; any other value, including negatives, becomes 0.
            if (1 == intValue) {
                (data as ShimmerParams).direction = 1
            } else if (2 == intValue) {
                (data as ShimmerParams).direction = 2
            } else if (3 == intValue) {
                (data as ShimmerParams).direction = 3
            } else {
                (data as ShimmerParams).direction = 0
            }
        }

        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_shape)) {
            val intValue2 = array.getInt(R.styleable.ShimmerFrameLayout_shimmer_shape, (data as ShimmerParams).shape)
            // Only 1 is kept; every other value becomes 0.
            if (intValue2 == 1) {
                (data as ShimmerParams).shape = 1
            } else {
                (data as ShimmerParams).shape = 0
            }
        }

        // Negative dropoff throws; zero and positive values are stored.
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_dropoff)) {
            val i = R.styleable.ShimmerFrameLayout_shimmer_dropoff;
            val floatValue = array.getFloat(i, (data as ShimmerParams).dropoff)
            if (floatValue < 0.0f) {
                throw IllegalArgumentException("Given invalid dropoff value: " + floatValue)
            }
            (data as ShimmerParams).dropoff = floatValue
        }

        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_fixed_width)) {
            val i = R.styleable.ShimmerFrameLayout_shimmer_fixed_width;
            // getDimensionPixelSize converts the dimension to whole pixels before the check.
            val intValue3 = array.getDimensionPixelSize(i, (data as ShimmerParams).fixedWidth)
            if (intValue3 < 0) {
                throw IllegalArgumentException("Given invalid width: " + intValue3)
            }
            (data as ShimmerParams).fixedWidth = intValue3
        }

        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_fixed_height)) {
            val i = R.styleable.ShimmerFrameLayout_shimmer_fixed_height;
            val intValue4 = array.getDimensionPixelSize(i, (data as ShimmerParams).fixedHeight)
            if (intValue4 < 0) {
                throw IllegalArgumentException("Given invalid height: " + intValue4)
            }
            (data as ShimmerParams).fixedHeight = intValue4
        }

        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_intensity)) {
            val i = R.styleable.ShimmerFrameLayout_shimmer_intensity;
            // Negative intensity throws; values above 1 are accepted here and clamped later in
            // buildGradientState.
            val floatValue2 = array.getFloat(i, (data as ShimmerParams).intensity)
            if (floatValue2 < 0.0f) {
                throw IllegalArgumentException("Given invalid intensity value: " + floatValue2)
            }
            (data as ShimmerParams).intensity = floatValue2
        }

        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_width_ratio)) {
            val i = R.styleable.ShimmerFrameLayout_shimmer_width_ratio;
            // Width and height ratios reject only negative values.
            val floatValue3 = array.getFloat(i, (data as ShimmerParams).widthRatio)
            if (floatValue3 < 0.0f) {
                throw IllegalArgumentException("Given invalid width ratio: " + floatValue3)
            }
            (data as ShimmerParams).widthRatio = floatValue3
        }

        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_height_ratio)) {
            val i = R.styleable.ShimmerFrameLayout_shimmer_height_ratio;
            val floatValue4 = array.getFloat(i, (data as ShimmerParams).heightRatio)
            if (floatValue4 < 0.0f) {
                throw IllegalArgumentException("Given invalid height ratio: " + floatValue4)
            }
            (data as ShimmerParams).heightRatio = floatValue4
        }

        // Tilt is stored with no sign or range check.
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_tilt)) {
            val i = R.styleable.ShimmerFrameLayout_shimmer_tilt;
            (data as ShimmerParams).tilt = array.getFloat(i, (data as ShimmerParams).tilt)
        }

        // Succeeds only when the concrete subclass is a ShimmerOperation.
        return this as ShimmerOperation
    }


    abstract fun setTag(tag: String)

    /**
     * Called by obtainItem whenever the pool is empty.
     */
    abstract fun createItem(): ItemFilter

    abstract suspend fun awaitResult(): Any?

    abstract suspend fun awaitUpdate(): Any?

    fun recycleItem(item: ItemFilter) {
        val queue = data as Queue<Any>
        // Once 20 items are queued, further recycled items are dropped rather than pooled.
        if (queue.size < 20) {
            queue.offer(item)
        }
    }

    /**
     * Both arguments are checked before the map is touched, so a null leaves it unchanged; a
     * repeated key replaces the provider but keeps its first insertion position.
     */
    fun putProvider(key: Serializable?, provider: Provider?) {
        val map = data as LinkedHashMap<Serializable, Provider>
        if (key == null) {
            throw NullPointerException("key")
        }
        if (provider == null) {
            throw NullPointerException("provider")
        }
        map.put(key, provider)
    }

    /**
     * Default accepts every element; subclasses may narrow it.
     */
    open fun accepts(element: TextContentElement): Boolean {
        return true
    }

    final override fun getItems(): List<*> {
        return data as List<*>
    }

    /**
     * Empty list gives true, two or more give false, and exactly one defers to that item, which
     * must be a ListItem.
     */
    final override fun isEnabled(): Boolean {
        val items = data as List<*>
        val size = items.size
        if (size == 0) {
            return true
        }
        if (size != 1) {
            return false
        }
        return (items.get(0) as ListItem).isEnabled()
    }

    /**
     * The result is built from data alone, wrapped in a StateAdapter with tag 2.
     */
    final override fun resolve(dataSource: MultiModelLoaderFactory): StateProcessor {
        return StateAdapter(data as DataSource, 2)
    }

    fun matchesRegion(i: Int, sequence: CharSequence?): Boolean {
        // Rejects a null sequence or an index outside 0..length; i equal to the length is allowed.
        if (sequence == null || i < 0 || sequence.length - i < 0) {
            throw IllegalArgumentException()
        }
        // With no matcher the answer falls back to isReady.
        val matcher = data as RegionMatcher?
            ?: return isReady
        // Result 0 means match, 1 means no match, and any other result defers to isReady.
        val matchRegion = matcher.matchRegion(i, sequence)
        if (matchRegion == 0) {
            return true
        }
        return if (matchRegion != 1) isReady else false
    }

    abstract val isReady: Boolean

    /**
     * Fills the params' own colors and gradientPositions arrays in place, and both need at least
     * four slots.
     */
    fun buildGradientState(): ShimmerParams {
        val params = data as ShimmerParams
        val shape = params.shape
        val colors = params.colors
        // Shape other than 1 puts highlight in the middle two slots between base colors; shape 1
        // puts highlight in the first two and base in the last two.
        if (shape != 1) {
            val baseColor = params.baseColor
            colors[0] = baseColor
            colors[2] = params.highlightColor
            colors[1] = params.highlightColor
            colors[3] = baseColor
        } else {
            val highlightColor = params.highlightColor
            colors[1] = highlightColor
            colors[0] = highlightColor
            val baseColor2 = params.baseColor
            colors[3] = baseColor2
            colors[2] = baseColor2
        }
        val params2 = data as ShimmerParams
        val shapeX = params2.shape
        val positions = params2.gradientPositions
        if (shapeX != 1) {
            // Stops are centered on 0.5 and clamped to 0..1; intensity 0 and dropoff 0.5 give
            // 0.25, 0.4995, 0.5005, 0.75, where the 0.001 keeps the inner stops apart.
            positions[0] = Math.max((1.0f - params2.intensity - params2.dropoff) / 2.0f, 0.0f)
            positions[1] = Math.max((1.0f - params2.intensity - 0.001f) / 2.0f, 0.0f)
            positions[2] = Math.min((params2.intensity + 1.0f + 0.001f) / 2.0f, 1.0f)
            positions[3] = Math.min((params2.intensity + 1.0f + params2.dropoff) / 2.0f, 1.0f)
        } else {
            // For shape 1 the same inputs give 0, 0, 0.5, 1, measured from the start instead of
            // the center.
            positions[0] = 0.0f
            positions[1] = Math.min(params2.intensity, 1.0f)
            positions[2] = Math.min(params2.intensity + params2.dropoff, 1.0f)
            positions[3] = 1.0f
        }
        // Returns the same params object that was just updated.
        return data as ShimmerParams
    }

    final override fun toString(): String {
        // Mode 4 expects a list backing: an empty list prints an empty string, otherwise "values="
        // followed by the bracketed elements.
        when (mode) {
            4 -> {
                val builder = StringBuilder()
                val values = data as List<*>
                if (!values.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }
}
