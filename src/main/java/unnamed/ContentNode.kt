/*
 * Gathers static helpers alongside an abstract callback contract. The companion does several jobs.
 * It converts trimmed strings to types chosen at runtime. Below platform version 28 it performs
 * key-event dispatch by hand, with reflection. It also reads and caches a manifest logging flag,
 * lazily opens one shared preferences file, checks database names and clamps longs to int range.
 * Results worth keeping live in mutable companion fields, and the two reflective lookups are tried
 * once per process, with a flag set even when the lookup fails. The abstract instance members
 * share no state here; subclasses supply sizes, float get/set on a target and type-compatibility
 * checks.
 */
package unnamed

import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

public abstract class ContentNode {

    companion object {
        // cached result of the manifest lookup in isLogcatEnabled
        @JvmField
        var logcatEnabled: Boolean? = null

        /**
         * Set after the first reflective attempt in dispatchKeyEvent, whether or not the Dialog
         * field was found, so a missing field is not searched for again.
         */
        @JvmField
        var dialogKeyListenerFieldFetched: Boolean = false

        /**
         * Same once-only rule for the action bar's onMenuKeyEvent lookup.
         */
        @JvmField
        var actionBarMenuMethodFetched: Boolean = false

        /**
         * Holds the Dialog key-listener field, already made accessible, or stays null when the
         * lookup failed.
         */
        @JvmField
        var dialogKeyListenerField: Field? = null

        @JvmField
        var actionBarOnMenuKeyEventMethod: Method? = null

        /**
         * Created once by getAegisPreferences and then handed back for every later call, whatever
         * context is passed.
         */
        @JvmField
        var aegisPreferences: SharedPreferences? = null

        @JvmField
        val pool = ObjectPool(25)

        @JvmField
        val defaultModeHandler = ModeHandler(2)

        /**
         * Signature with a single String parameter, used for the reflective valueOf lookup in
         * convertArg.
         */
        @JvmField
        val STRING_PARAMETER_TYPES: Array<Class<*>> = arrayOf(String::class.java)

        /**
         * Turns a string into a value of a type known only at runtime, trimming it first. Strings
         * come back trimmed, primitives and booleans are parsed, enums are matched by exact
         * constant name, other types go through a static valueOf(String), and charsets are looked
         * up by name. Failures in the reflective and charset steps go to the reporter instead of
         * being thrown.
         */
        @JvmStatic
        fun convertArg(reporter: StatusReporter, type: Class<*>, value: String?): Any? {
            val parameterTypes = STRING_PARAMETER_TYPES
            var result: Any? = null
            // A null value returns null before trimming, whatever the target type.
            if (value == null) {
                return null
            }
            val trimmed = value.trim()
            if (String::class.java.isAssignableFrom(type)) {
                return trimmed
            }
            // These checks match only the primitive class. A boxed Integer target skips this
            // branch and is parsed by its static valueOf(String) below, so " 42 " still gives 42.
            // Bad numbers throw NumberFormatException from toInt and its siblings, and nothing
            // here catches it.
            if (Int::class.javaPrimitiveType!!.isAssignableFrom(type)) {
                return trimmed.toInt()
            }
            if (Long::class.javaPrimitiveType!!.isAssignableFrom(type)) {
                return trimmed.toLong()
            }
            if (Float::class.javaPrimitiveType!!.isAssignableFrom(type)) {
                return trimmed.toFloat()
            }
            if (Double::class.javaPrimitiveType!!.isAssignableFrom(type)) {
                return trimmed.toDouble()
            }
            // Text other than true or false in any letter case, such as "yes", falls through and
            // the method returns null.
            if (Boolean::class.javaPrimitiveType!!.isAssignableFrom(type)) {
                if ("true".equals(trimmed, ignoreCase = true)) {
                    return true
                }
                if ("false".equals(trimmed, ignoreCase = true)) {
                    return false
                }
            } else {
                if (type.isEnum) {
                    // same lookup as Enum.valueOf, the enum type is only known at runtime
                    return type.enumConstants.firstOrNull { (it as Enum<*>).name == trimmed }
                        ?: throw IllegalArgumentException("No enum constant " + type.canonicalName + "." + trimmed)
                }
                // Lookup failures are swallowed so the Charset branch can still be tried.
                var method: Method? = null
                try {
                    method = type.getMethod("valueOf", *parameterTypes)
                } catch (e: NoSuchMethodException) {
                } catch (e: SecurityException) {
                }
                // A valueOf that exists but is not static is ignored, and the Charset check runs
                // instead.
                if (if (method == null) false else Modifier.isStatic(method.modifiers)) {
                    try {
                        // An invocation failure is reported rather than thrown, and null is
                        // returned.
                        result = type.getMethod("valueOf", *parameterTypes).invoke(null, trimmed)
                    } catch (e: Exception) {
                        reporter.reportError("Failed to invoke valueOf{} method in class [" + type.name
                                + "] with value [" + trimmed + "]")
                    }
                    return result
                }
                // Charset.forName resolves names such as "UTF-8"; an unsupported name is reported
                // and null is returned. A type that matches no branch also yields null.
                if (Charset::class.java.isAssignableFrom(type)) {
                    try {
                        result = Charset.forName(trimmed)
                    } catch (e: UnsupportedCharsetException) {
                        reporter.reportFailure("Failed to get charset [" + value + "]", e)
                    }
                }
            }
            return result
        }

        /**
         * Below version 28, handles a key event before normal dispatch by keeping a tracker stored
         * as a view tag; from 28 on it always returns false. It returns true whenever the key code
         * has a captured target, which consumes the event even if that target has been collected
         * or detached.
         */
        @JvmStatic
        fun dispatchUnhandledKeyEventPre(view: View, event: KeyEvent): Boolean {
            if (Build.VERSION.SDK_INT < 28) {
                var tracker = view.getTag(ResourceIds.tag_unhandled_key_event_manager) as UnhandledKeyTracker?
                if (tracker == null) {
                    tracker = UnhandledKeyTracker()
                    view.setTag(ResourceIds.tag_unhandled_key_event_manager, tracker)
                }
                val lastEvent: Reference<*>? = tracker.lastDispatchedEvent
                // each event is handled only once per dispatch
                if (lastEvent == null || lastEvent.get() !== event) {
                    // Holding the event weakly lets it be garbage-collected while a repeat of the
                    // same instance is still detected.
                    tracker.lastDispatchedEvent = WeakReference(event)
                    if (tracker.capturedKeys == null) {
                        tracker.capturedKeys = SparseArray()
                    }
                    val keys = tracker.capturedKeys
                    val action = event.action
                    var reference: Reference<*>? = null
                    // For action 1 the entry for this key code is removed as it is read, so the
                    // capture ends with this event; other actions leave the entry in place.
                    if (action == 1) {
                        val index = keys.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            reference = keys.valueAt(index) as WeakReference<*>?
                            keys.removeAt(index)
                        }
                    }
                    if (reference == null) {
                        reference = keys.get(event.keyCode) as WeakReference<*>?
                    }
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && ViewAttachment.isAttachedToWindow(target)) {
                            UnhandledKeyTracker.onUnhandledKeyEvent(target)
                        }
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Reads a boolean from the application's manifest metadata, which is false when the key is
         * absent, and caches only a successful read.
         */
        @JvmStatic
        fun isLogcatEnabled(context: Context): Boolean {
            val cached = logcatEnabled
            if (cached != null) {
                return cached
            }
            try {
                val enabled = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                    .getBoolean("firebase_performance_logcat_enabled", false)
                logcatEnabled = enabled
                return enabled
            } catch (e: PackageManager.NameNotFoundException) {
                val logger = PerfLogger.getInstance()
                e.message
                logger.logFailure()
                return false
            } catch (e: NullPointerException) {
                val logger = PerfLogger.getInstance()
                e.message
                logger.logFailure()
                return false
            }
        }

        /**
         * Synchronized so that concurrent first calls create the preferences instance only once.
         */
        @JvmStatic
        @Synchronized
        fun getAegisPreferences(context: Context): SharedPreferences? {
            if (aegisPreferences == null) {
                // From API 24 the file lives in device-protected storage, which is readable before
                // the user first unlocks the device; earlier versions use the application
                // context's normal storage.
                if (Build.VERSION.SDK_INT >= 24) {
                    aegisPreferences = context.createDeviceProtectedStorageContext().getSharedPreferences("aegis", 0)
                } else {
                    aegisPreferences = context.applicationContext.getSharedPreferences("aegis", 0)
                }
            }
            return aegisPreferences
        }

        /**
         * Fails at once on a name that TextChecks.isMissing rejects, before any builder is
         * created.
         */
        @JvmStatic
        fun databaseBuilder(context: Context, klass: Class<*>, name: String?): DatabaseBuilder {
            if (TextChecks.isMissing(name)) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            return DatabaseBuilder(context, klass, name)
        }

        /**
         * Below version 28, mirrors platform key dispatch with an added unhandled-key step; from
         * 28 it defers to the component's superDispatchKeyEvent. A null component always answers
         * false. Activities and dialogs go through their window and then the decor view's
         * unhandled-key path, while any other callback tries the view's unhandled-key path and
         * then the component.
         */
        @JvmStatic
        fun dispatchKeyEvent(component: KeyEventComponent?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
            var handled = false
            if (component == null) {
                return false
            }
            if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatchKeyEvent(event)
            }
            // Starts as true, so in the activity and dialog branches only the final event.dispatch
            // can turn the answer to false.
            var result = true
            if (callback is Activity) {
                val activity = callback
                // Called first, so the activity is notified of the interaction even when the
                // action bar consumes the key.
                activity.onUserInteraction()
                val window = activity.window
                // The action bar is offered the key only with window feature 8 and key code 82,
                // through an onMenuKeyEvent method found by reflection.
                if (window.hasFeature(8)) {
                    val actionBar: ActionBar? = activity.actionBar
                    if (event.keyCode == 82 && actionBar != null) {
                        if (!actionBarMenuMethodFetched) {
                            try {
                                actionBarOnMenuKeyEventMethod = actionBar.javaClass
                                    .getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (e: NoSuchMethodException) {
                                // not available on this action bar
                            }
                            // Marked as fetched even after a failed lookup, so getMethod is not
                            // retried on every key event.
                            actionBarMenuMethodFetched = true
                        }
                        val menuMethod = actionBarOnMenuKeyEventMethod
                        if (menuMethod != null) {
                            try {
                                // A null return or a failed invocation leaves handled false, and
                                // dispatch continues normally.
                                val returned = menuMethod.invoke(actionBar, event)
                                if (returned != null) {
                                    handled = returned as Boolean
                                }
                            } catch (e: IllegalAccessException) {
                            } catch (e: InvocationTargetException) {
                            }
                        }
                        if (handled) {
                            return result
                        }
                    }
                }
                // The window's own dispatch runs first. Only an unconsumed event reaches the
                // unhandled-key path and then KeyEvent.dispatch, with the activity as receiver and
                // the decor view's dispatcher state.
                if (!window.superDispatchKeyEvent(event)) {
                    val decorView = window.decorView
                    if (!ViewHelper.dispatchUnhandledKeyEvent(decorView, event)) {
                        result = event.dispatch(activity, decorView?.keyDispatcherState, activity)
                    }
                }
                return result
            }
            if (callback is Dialog) {
                val dialog = callback
                // Dialog keeps its key listener in a private field, so it is read by reflection;
                // the lookup is tried once per process.
                if (!dialogKeyListenerFieldFetched) {
                    try {
                        val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        dialogKeyListenerField = field
                        field.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                        // not available on this platform version
                    }
                    dialogKeyListenerFieldFetched = true
                }
                val keyListenerField = dialogKeyListenerField
                val listener: DialogInterface.OnKeyListener?
                if (keyListenerField != null) {
                    listener = try {
                        keyListenerField.get(dialog) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        null
                    }
                } else {
                    listener = null
                }
                // A listener that returns true ends dispatch with true; otherwise the same window
                // chain runs as for activities.
                if (listener == null || !listener.onKey(dialog, event.keyCode, event)) {
                    val window = dialog.window!!
                    if (!window.superDispatchKeyEvent(event)) {
                        val decorView = window.decorView
                        if (!ViewHelper.dispatchUnhandledKeyEvent(decorView, event)) {
                            result = event.dispatch(dialog, decorView?.keyDispatcherState, dialog)
                        }
                    }
                }
                return result
            }
            // For any other callback the answer is true if the view's unhandled-key path or the
            // component consumes the event, and otherwise it is handled, which is still false
            // here.
            return if (view != null && ViewHelper.dispatchUnhandledKeyEvent(view, event)
                    || component.superDispatchKeyEvent(event)) true else handled
        }

        /**
         * Clamps a long into int range instead of wrapping: 3000000000 gives 2147483647,
         * -3000000000 gives -2147483648, and -5 stays -5.
         */
        @JvmStatic
        fun saturatedCast(value: Long): Int {
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }
    }

    public abstract fun onPrepare()

    /**
     * Returns no payload for any pair of positions unless a subclass overrides it.
     */
    public open fun getChangePayload(first: Int, second: Int): Any? {
        return null
    }

    public abstract fun onRelease()

    public abstract fun canHandleChildType(newType: Int, oldType: Int): Boolean

    public abstract fun getValue(target: Any?): Float

    public abstract fun setValue(value: Float, target: Any?)

    public abstract fun getOldSize(): Int

    public open fun onCleared() {}

    public abstract fun getNewSize(): Int

    /**
     * Reports false unless a subclass overrides it.
     */
    public open fun getEnabled(): Boolean {
        return false
    }

    public abstract fun canHandleAttrChange(newType: Int, oldType: Int): Boolean
}
