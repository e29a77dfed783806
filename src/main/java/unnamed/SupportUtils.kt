/*
 * Groups unrelated helpers: package-manager lookups with fixed defaults, profile-install result
 * callbacks, an input helper that deletes text around a collapsed cursor without splitting
 * surrogate pairs or AtomicSpan ranges, and lifecycle-dispatch helpers. The callback overrides are
 * final and only log or do nothing. The companion functions are static and share no state.
 * registerReportFragment adds a tagged ReportFragment only when none is present, and
 * handleLifecycleEvent forwards events only to a DispatchingLifecycle.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.graphics.Path
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.util.Log
import android.view.inputmethod.InputConnection

import java.io.IOException
import java.util.Collections
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

open class SupportUtils : InstallResultCallback, InstallErrorCallback {
    constructor()

    /**
     * Uses the deprecated GET_SIGNATURES flag. PackageManager throws NameNotFoundException for an
     * unknown package, and the returned array may be null.
     */
    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getPackageSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Maps the code to its constant name. Code 9 and anything outside 1–11 give an empty string.
     */
    final override fun onResultReceived(code: Int, data: Any?) {
        val s = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only these three failure codes are logged, with data as the cause. A non-null data that
        // is not a Throwable makes the cast throw ClassCastException.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", s, data as Throwable?)
        }
    }

    /**
     * Both extra constructors ignore their argument and build the same instance as the no-arg one.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(value: Any?)

    @Suppress("UNUSED_PARAMETER")
    constructor(source: SupportSource?)

    @Suppress("UNUSED_PARAMETER")
    open fun acceptsSpannable(spannable: Spannable?): Boolean {
        return false
    }

    /**
     * IO failures go to standard output, not the Android log.
     */
    final override fun onIoException(e: IOException?) {
        System.out.println(e)
    }

    /**
     * The default returns an empty list, never null, whatever the intent.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun getResolvedActivities(manager: PackageManager?, intent: Intent?): List<ResolveInfo?>? {
        return Collections.emptyList()
    }

    final override fun onComplete() {}

    /**
     * The default always throws, so callers need an override whenever provider info is required.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun getProviderInfoLegacy(info: ResolveInfo?): ProviderInfo? {
        throw IllegalStateException(
            "Unable to get provider info prior to API 19"
        )
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    companion object {
        /**
         * Deletes text around a collapsed cursor, counting beforeLength and afterLength either as
         * code points or as chars, and widens the range to cover any overlapping AtomicSpan. It
         * returns true only if a deletion ran. Null arguments, negative lengths, a missing or
         * non-collapsed selection, or a broken surrogate pair all return false with no edit.
         */
        @JvmStatic
        fun deleteSurroundingCodePoints(
            connection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            val holder = ComponentHolder.instance
            var deleted = false
            if (editable != null && connection != null && beforeLength >= 0 && afterLength >= 0) {
                var selectionStart = Selection.getSelectionStart(editable)
                var selectionEnd = Selection.getSelectionEnd(editable)
                // Only a valid, collapsed cursor is handled
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var end: Int
                    if (inCodePoints) {
                        // Walk back by code points; a broken surrogate pair yields -1
                        var remaining = Math.max(beforeLength, 0)
                        val length1 = editable.length
                        // A cursor outside the text marks the range invalid instead of clamping
                        // it.
                        if (selectionStart >= 0 && length1 >= selectionStart && remaining >= 0) {
                            var waitingForHigh = false
                            while (true) {
                                if (remaining == 0) break
                                selectionStart--
                                if (selectionStart < 0) {
                                    // Running past the start clamps to 0 unless a low surrogate
                                    // still waits for its high half. Example: "a", an emoji at
                                    // indices 1–2, then "b", with the cursor at 3 and beforeLength
                                    // 1. Index 2 is a low surrogate and index 1 its high half, so
                                    // one code point is counted and start becomes 1.
                                    selectionStart = if (waitingForHigh) -1 else 0
                                    break
                                }
                                val charAt = editable[selectionStart]
                                if (waitingForHigh) {
                                    if (!Character.isHighSurrogate(charAt)) {
                                        selectionStart = -1
                                        break
                                    }
                                    remaining--
                                    waitingForHigh = false
                                } else if (!Character.isSurrogate(charAt)) {
                                    remaining--
                                } else if (Character.isHighSurrogate(charAt)) {
                                    // A high surrogate found before any low surrogate has no low
                                    // half after it, so the pair is broken.
                                    selectionStart = -1
                                    break
                                } else {
                                    // A lone low surrogate counts nothing yet. The code point is
                                    // counted once its high half is found.
                                    waitingForHigh = true
                                }
                            }
                        } else {
                            selectionStart = -1
                        }
                        // Walk forward by code points; a broken surrogate pair yields -1
                        var remainingAfter = Math.max(afterLength, 0)
                        end = editable.length
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            var waitingForLow = false
                            while (true) {
                                if (remainingAfter == 0) {
                                    // The requested code points are consumed, so the range ends at
                                    // the scan position.
                                    end = selectionEnd
                                    break
                                }
                                if (selectionEnd >= end) {
                                    // Reaching the end of the text is fine unless a high surrogate
                                    // still lacks its low half. Otherwise end stays at the text
                                    // length.
                                    if (waitingForLow) end = -1
                                    break
                                }
                                val charAt = editable[selectionEnd]
                                if (waitingForLow) {
                                    if (!Character.isLowSurrogate(charAt)) {
                                        end = -1
                                        break
                                    }
                                    remainingAfter--
                                    selectionEnd++
                                    waitingForLow = false
                                } else if (!Character.isSurrogate(charAt)) {
                                    remainingAfter--
                                    selectionEnd++
                                } else if (Character.isLowSurrogate(charAt)) {
                                    // A low surrogate with no high half before it is a broken
                                    // pair.
                                    end = -1
                                    break
                                } else {
                                    // The high half is stepped over, and the code point is counted
                                    // only after its low half.
                                    selectionEnd++
                                    waitingForLow = true
                                }
                            }
                        } else {
                            end = -1
                        }
                        // A broken pair on either side aborts the whole call with no edit.
                        if (selectionStart == -1 || end == -1) {
                            return deleted
                        }
                    } else {
                        // In char mode the range is clamped to the text. Example: length 6, cursor
                        // 5, before 2, after 3 gives start 3 and end min(8, 6) = 6.
                        selectionStart = Math.max(selectionStart - beforeLength, 0)
                        end = Math.min(selectionEnd + afterLength, editable.length)
                    }
                    val spans = editable.getSpans(selectionStart, end, AtomicSpan::class.java)
                    // Deletion runs only when at least one AtomicSpan overlaps the range. With
                    // none, the text is left untouched and the method returns false.
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Each span widens the range to its full extent, so no atomic span is
                            // cut in half.
                            selectionStart = Math.min(spanStart, selectionStart)
                            end = Math.max(spanEnd, end)
                        }
                        val max = Math.max(selectionStart, 0)
                        val min = Math.min(end, editable.length)
                        // Wrapping the delete in a batch edit makes the connection see it as one
                        // change.
                        connection.beginBatchEdit()
                        editable.delete(max, min)
                        connection.endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun createTriggerName(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        @JvmStatic
        fun handleLifecycleEvent(activity: Activity, event: LifecycleEvent) {
            // Nothing happens unless the activity is a LifecycleOwner whose lifecycle is a
            // DispatchingLifecycle.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is DispatchingLifecycle) {
                    lifecycle.handleEvent(event)
                }
            }
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun registerReportFragment(activity: Activity) {
            // On API 29 and above, activity lifecycle callbacks are registered in addition to the
            // fragment.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(
                    ReportFragmentLifecycleCallbacks()
                )
            }
            val fragmentManager = activity.fragmentManager
            // The tag lookup keeps a second ReportFragment from being added when this runs again
            // for the same activity.
            if (fragmentManager.findFragmentByTag(
                    "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"
                ) == null
            ) {
                fragmentManager.beginTransaction().add(
                    ReportFragment(),
                    "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"
                ).commit()
                // Running pending transactions attaches the fragment before this method returns,
                // rather than asynchronously.
                fragmentManager.executePendingTransactions()
            }
        }
    }
}
