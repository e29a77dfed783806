package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistry.SavedStateProvider

/**
 * [SavedStateProvider] with two modes. Built from a registry it saves the names
 * of the classes to restore; built from an activity it looks up the activity's
 * delegate and saves an empty bundle.
 */
internal class SavedStateRestarter : SavedStateProvider {
    /** 0 for the activity mode, 1 for the registry mode. */
    @JvmField
    val mode: Int

    /** The activity in mode 0, the classes that should be recreated in mode 1. */
    @JvmField
    val target: Any

    /**
     * Constructor that registers itself with the provided [SavedStateRegistry].
     *
     * @param registry The registry with which to register this provider.
     */
    internal constructor(registry: SavedStateRegistry) {
        // Insertion order is kept and duplicates are dropped, so the saved list follows the order
        // classes were first added.
        mode = 1
        target = LinkedHashSet<String>()
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    internal constructor(activity: AppCompatActivity) {
        mode = 0
        target = activity
    }

    /**
     * The cast to Set<String> relies on mode 1 only ever being set together with the set built in
     * the registry constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun saveState(): Bundle {
        when (mode) {
            0 -> {
                val bundle = Bundle()
                // Only the delegate is looked up; nothing is written to the bundle.
                (target as AppCompatActivity).delegate
                return bundle
            }
            else -> {
                val bundle = Bundle()
                // The set is copied, so the bundle holds a snapshot and later additions are not
                // included.
                bundle.putStringArrayList(
                        "classes_to_restore",
                        ArrayList(target as Set<String>))
                return bundle
            }
        }
    }
}
