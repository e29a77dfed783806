/*
 * Packs many unrelated single-method behaviours into one class: each constructor fixes `kind` and
 * a `data` payload, and each method casts `data` to the type it needs. Some methods branch on
 * `kind`, while others assume the payload was set up by the matching constructor. Calling a method
 * on an instance whose `data` has another type throws ClassCastException.
 */
package unnamed

import android.content.ClipDescription
import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.components.ComponentDiscoveryService

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.Field
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.WeakHashMap
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class StateHolder2 : Factory, ByteSource, ViewClickListener, Rewinder, Cleaner, LoaderFactory, InsetsListener,
    TaskCallback, CursorOpener, ContinuationHandler, Continuation<Any?, Any?> {
    // Selects which of the behaviours below this instance provides
    @JvmField
    var kind: Int
    /**
     * Payload whose type depends on the constructor used; it stays null for kind 23 and kind 28.
     */
    @JvmField
    var data: Any? = null

    constructor(workDatabase: WorkDatabase) {
        kind = 12
        data = workDatabase
    }
    constructor(data: Any?, kind: Int) {
        this.kind = kind
        this.data = data
    }

    /**
     * Picks a default container by kind: 2 gets a deque, 4 a HashMap, 9 a HintStates linked back
     * to this instance, and 28 null. Any other kind gets a HashSet, which is the type
     * `getUnmodifiableSet` expects.
     */
    constructor(kind: Int) {
        this.kind = kind
        data = when (kind) {
            2 -> ArrayDeque<Any?>()
            4 -> HashMap<Any?, Any?>()
            9 -> HintStates(this)
            28 -> null
            else -> HashSet<Any?>()
        }
    }

    /**
     * The argument is ignored; the result is kind 28 with null data.
     */
    constructor(kw: Any?) : this(28)
    constructor() : this(ComponentDiscoveryService::class.java, 24)
    constructor(uri: Uri?, clipDescription: ClipDescription?, uri2: Uri?) {
        kind = 7
        // On API 25 and above a ContentInfoApi25 is stored; below that, a LoaderState is stored
        // instead.
        data = if (Build.VERSION.SDK_INT >= 25) {
            ContentInfoApi25(uri, clipDescription, uri2)
        } else LoaderState(uri, clipDescription, uri2, 3)
    }

    constructor(field: Field) {
        kind = 29
        data = field
    }

    constructor(swipeDismissBehavior: SwipeDismissBehavior<*>) {
        kind = 23
        // Each distance is clamped to [0, 1], so the stored values stay 0.1 and 0.6.
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f)
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f)
        swipeDismissBehavior.swipeDirection = 0
    }

    /**
     * Does a two-level lookup: `obj` selects an inner map and `str` selects a float array in it,
     * and the first element is returned. For example, {obj: {"x": [2.5, 1.0]}} gives 2.5 for ("x",
     * obj). A missing key, a null inner map or array, or an empty array gives NaN.
     */
    fun getFloatValue(str: String?, obj: Any?): Float {
        if (!((data as HashMap<*, *>).containsKey(obj))) {
            return Float.NaN
        }
        val hashMap: HashMap<*, *>? = (data as HashMap<*, *>).get(obj) as HashMap<*, *>?
        if (hashMap != null && (hashMap.containsKey(str))) {
            val fArr: FloatArray? = (hashMap.get(str) as FloatArray?)
            if (fArr == null)
                return Float.NaN
            if (fArr.size > 0) {
                return fArr[0]
            }
        }
        return Float.NaN
    }

    override fun then(task: Task<Any?>): Any? {
        when(kind) {
            25 -> {
                onTaskComplete(task)
                return null
            }
            else -> {
                onTaskComplete(task)
                return null
            }
        }
    }

    /**
     * Kind 25 ignores the task; other kinds copy its result or exception into the
     * TaskCompletionSource held by the Holder.
     */
    fun onTaskComplete(task: Task<*>) {
        when(kind) {
            25 -> {

            }
            else -> {
                val holder = data as Holder

                if (task.isSuccessful) {
                    (holder.owner as TaskCompletionSource<Any?>).setResult(task.getResult())
                } else {
                    (holder.owner as TaskCompletionSource<Any?>).setException(task.getException()!!)
                }
            }
        }
    }

    /**
     * Only PREPEND and APPEND have hints; any other load type throws.
     */
    fun hintFor(loadType: PagingLoadType): AppDataStore {
        return when(loadType) {
            PagingLoadType.PREPEND -> ((data as HintStates).prepend as HintSlot).hint
            PagingLoadType.APPEND -> ((data as HintStates).append as HintSlot).hint
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
    }

    /**
     * Moves the pager one page forward with smooth scrolling, for example from 2 to 3, but only
     * while user input is enabled. The click is reported as handled either way.
     */
    override fun onViewClick(p0: View): Boolean {
        val viewPager = p0 as ViewPager2
        val holder = data as PagerAccessibilityHelper
        val nextPage = viewPager.currentItem + 1

        val adapter = holder.pager
        if (adapter.mUserInputEnabled) {
            adapter.setCurrentItemInternal(nextPage, true)
        }
        return true
    }

    /**
     * Kind 14 builds a DataStoreImpl from the holder's instance and config; every other kind
     * returns a new SHA-256 digest wrapper.
     */
    override fun create(): Any {
        when(kind) {
            14 -> {
                val fragmentHolder = data as FragmentHolder
                return DataStoreImpl(fragmentHolder.instance as StoreBackend, fragmentHolder.config as StoreConfig)
            }
            else -> {
                try {
                    return DigestHolder(MessageDigest.getInstance("SHA-256"))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    override fun getEntityClass(): Class<*> {
        return InputStream::class.java
    }

    /**
     * Rewinds to position 0 so the same buffer, not a copy, can be read again from its start.
     */
    override fun rewindBuffer(): Any {
        (data as ByteBuffer as Buffer).position(0)
        return data as ByteBuffer
    }

    override fun toInputStream(inputBytes: ByteArray): Any {
        return ByteArrayInputStream(inputBytes)
    }

    override fun noop() {

    }

    override fun openCursor(uri: Uri): UriFetcher {
        return ContentResolverCursor(data as ContentResolver, uri, 1)
    }

    override fun getBooleanFlag(entity: Any): Boolean {
        return (entity as ItemFlagsHolder).booleanFlag
    }

    override fun onApplyWindowInsets(
        view: View?,
        insets: InsetsCompat,
        padding: InsetsAccumulator
    ): InsetsCompat {
        // The bottom inset is added as is; only left and right depend on layout direction.
        padding.bottom += insets.bottom
        val viewMap: WeakHashMap<*, *>? = ViewRegistry.viewMap
        val direction = LayoutDirectionUtil.getDirection(view)
        val isRtl = direction == 1

        val startInset = insets.left
        val endInset = insets.right

        // In RTL (direction 1) the sides swap: with left 10 and right 30, padding.left gains 30
        // and padding.right gains 10.
        padding.left += if (isRtl) endInset else startInset
        padding.right += if (isRtl) startInset else endInset

        LayoutDirectionUtil.setMargins(
            view,
            padding.left,
            padding.top,
            padding.right,
            padding.bottom
        )
        // The same insets object is returned to the caller.
        return insets
    }

    override fun getIntField(entity: Any): Int {
        return (entity as ItemFlagsHolder).intField
    }

    fun getUnmodifiableSet(): Set<*> {
        // Locks on the set itself while wrapping it; the wrapper is a read-only view, so later
        // changes to the set still show through it.
        synchronized(data as Set<*>) {
            return Collections.unmodifiableSet(data as Set<*>)
        }
    }

    override fun toString(): String {
        return when(kind) {
            // Kind 19 appends the hosted fragment, and kind 29 shows only the wrapped field.
            19 -> super.toString() + "{fragment=" + (data as HostFragment) + "}"
            29 -> (data as Field).toString()
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Volatile so that a value written by one thread is visible to others.
         */
        @Volatile
        @JvmField
        var instance: StateHolder2? = null
    }

    /**
     * The registry argument is not used; each call wraps this instance in a new SuspendStateImpl.
     */
    override fun resolve(registry: MultiModelLoaderFactory): InputFlowState {
        return SuspendStateImpl(this)
    }
}
