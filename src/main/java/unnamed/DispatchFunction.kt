/*
 * DispatchFunction is a no-argument function object that picks one of many actions from its
 * integer variant and applies it to an untyped target. The actions cast the target, then return a
 * value from it, run a side effect, or build a new object. invoke is the only entry point. It
 * handles some variants inline and passes others to getIconDrawable, getIdentifier, reset,
 * getScope and createFlow, which switch on the same variant again. Each variant expects one target
 * type, so a mismatched pair fails with ClassCastException at the cast.
 */
package unnamed

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.drawable.Drawable
import android.os.StatFs
import androidx.fragment.app.Fragment
import java.io.File
import androidx.lifecycle.ViewModelProvider

/**
 * target is held as Any and cast per variant. variant picks the branch in invoke and again inside
 * whichever helper it reaches.
 */
class DispatchFunction(
    @JvmField val target: Any,
    @JvmField val variant: Int
) : () -> Any?, LambdaBase(0) {
    /**
     * Only variants 10 and 12 reach this method. Variant 10 loads the marker background, and any
     * other variant is treated as the registration fragment case.
     */
    fun getIconDrawable(): Drawable {
        when {
            this.variant == 10 -> return FlowFactory.loadDrawable(
                this.target as BetMarkerView,
                ChartDrawableRes.bb_marker_background
            )
            else -> {
                // requireContext throws if the fragment is not attached, so this branch needs an
                // attached fragment.
                val registrationBaseFragment: Fragment = (this.target as BaseRegistrationFragment)
                return DrawableLoader.getDrawable(
                    registrationBaseFragment.requireContext(),
                    DrawableResources2.ic_password_text_input_layout_visibility_selector
                ) ?: error("Returned drawable was null due to an internal error.")
            }
        }
    }

    /**
     * Variant 16 returns the target itself as the identifier. Variants 17 and 18 read a provider's
     * value and throw if it is still null.
     */
    fun getIdentifier(): String {
        when {
            this.variant == 16 -> return this.target as String
            this.variant == 17 -> return (this.target as ApplicationVersionProviderBase).value
                ?: error("ApplicationVersionProviderBase has not been initialized")
            else -> return (this.target as AppsFlyerDeviceIdProviderBase).value
                ?: error("AppsFlyerDeviceIdProviderBase has not been initialized")
        }
    }

    override fun invoke(): Any? {
        when (this.variant) {
            0 -> {
                // The path provider is invoked once per call, and its result must be a File.
                val file = (this.target as FileDataStore).pathProvider.invoke() as File
                val path = file.absolutePath
                // Only one store may be active per file path at a time
                synchronized(FileDataStore.lock) {
                    val activeFiles = FileDataStore.activeFiles
                    // The check and the add happen under one lock, so two stores opening the same
                    // path cannot both pass. The second caller gets the error below. This code
                    // never removes the path from the set.
                    if (!activeFiles.contains(path)) {
                        activeFiles.add(path)
                        return file
                    } else {
                        error(
                            "There are multiple DataStores active for the same file: " + file
                                    + ". You should either maintain your DataStore as a singleton or confirm that " +
                                    "there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        )
                    }
                }
            }
            // Variants 1, 4, 5 and 24 run a side effect through reset and return Unit as the
            // function result.
            1 -> {
                this.reset()
                return Unit
            }
            2 -> return SocketEvent.create(this.target as OwnerCandidate)
            3 -> {
                // Takes the latest event from a snapshot of the current history. It is returned
                // only when it is a typed REFRESH event, otherwise the result is null.
                val event = EventLists.latest(
                    ((this.target as PageLoader).state.current as EventHistory).events.snapshot()
                ) as LoadEvent?
                return if (event is TypedLoadEvent && event.loadKind == LoadKind.REFRESH) event else null
            }
            4 -> {
                this.reset()
                return Unit
            }
            5 -> {
                this.reset()
                return Unit
            }
            6 -> return (this.target as ValueFactory).create()
            7 -> {
                val factory = this.target as OpenHelperSpec
                // A null name or disabled no-backup flag keeps the name as given. Otherwise the
                // database file goes under the no-backup files directory and its absolute path is
                // used as the name.
                val helper: SQLiteOpenHelper = if (factory.name == null || !factory.useNoBackupDirectory) {
                    val context = factory.context
                    val name = factory.name
                    val callback = StateHolder2(null, 10)
                    val delegate = factory.databaseCallback
                    val allowDataLossOnRecovery = factory.allowDataLossOnRecovery
                    DatabaseOpenHelper(
                        context,
                        name,
                        callback,
                        delegate,
                        allowDataLossOnRecovery
                    )
                } else {
                    val context = factory.context
                    val file =
                        File(context.getNoBackupFilesDir(), factory.name!!)
                    val name = file.absolutePath
                    val callback = StateHolder2(null, 10)
                    val delegate = factory.databaseCallback
                    val allowDataLossOnRecovery = factory.allowDataLossOnRecovery
                    DatabaseOpenHelper(
                        context,
                        name,
                        callback,
                        delegate,
                        allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging is set after construction, so it applies to both branches.
                helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled)
                return helper
            }
            8 -> {
                val cacheSizeConfig = this.target as ImageClientModule
                val builder = HttpClientBuilder()
                // The bounds are 10 MiB (10 × 1024 × 1024) and 250 MiB (250 × 1024 × 1024).
                val minSize = 10485760L
                val maxSize = 262144000L
                // The directory is created before StatFs reads it, and the mkdirs result is
                // ignored.
                val customDir = File(cacheSizeConfig.appContext.cacheDir, "image_cache").apply { mkdirs() }
                // Cache takes 2% of the volume, kept between the minimum and maximum size
                val size = try {
                    val stat = StatFs(customDir.absolutePath)
                    // For a 64 GB volume, 2% is about 1.28 GB, which is clamped to 262144000. For
                    // a 100 MB volume, 2% is 2 MB, which is raised to 10485760.
                    IndexUtils.coerceIn(
                        (0.02 * stat.blockCountLong * stat.blockSizeLong).toLong(),
                        minSize,
                        maxSize
                    )
                } catch (ex: Exception) {
                    // Any failure while reading volume stats falls back to the minimum size.
                    minSize
                }
                builder.cache = DiskCache(customDir, size)
                return HttpClient(builder)
            }
            // Throws NullPointerException when the host's binding is currently null.
            9 -> return (this.target as BindingHost).binding!!
            10 -> return this.getIconDrawable()
            11 -> return this.createFlow()
            12 -> return this.getIconDrawable()
            13 -> return this.createFlow()
            14 -> return this.createFlow()
            // The handler's current value is cast to a two-argument function.
            15 -> return (this.target as WebSocketHolder).webSocketListenerCommon.messageHandler.value as Function2<*, *, *>
            16 -> return this.getIdentifier()
            17 -> return this.getIdentifier()
            18 -> return this.getIdentifier()
            19 -> return this.getScope()
            20 -> return this.getScope()
            21 -> return this.getScope()
            22 -> return this.getScope()
            23 -> return this.getScope()
            24 -> {
                this.reset()
                return Unit
            }
            25 -> return this.getScope()
            26 -> return this.getScope()
            27 -> return this.getScope()
            // Variant 28 and every value not listed above, including 29 and higher, end in
            // getScope, which returns the RootScreen factory for unknown values.
            28 -> return this.getScope()
            else -> return this.getScope()
        }
    }

    /**
     * Clears a job reference (1), cancels a handle with no cause (4), completes a job with Unit
     * (5), or otherwise handles variant 24 by tracking and navigating to the account screen.
     */
    fun reset() {
        when {
            this.variant == 1 -> {
                (this.target as JobOwner).job = null
                return
            }
            this.variant == 4 -> {
                ((this.target as CancellableTask) as JobHandle).cancel(null)
                return
            }
            this.variant == 5 -> {
                val target = (this.target as SignalOwner).job
                target.complete(Unit)
                return
            }
            else -> {
                val listener = (this.target as AccountScreen).accountCallbacks as FlowPresenter
                val screenName = TrackingScreen.ACCOUNT.value
                val navigationProvider = listener.screenTracker
                val provider = navigationProvider.analytics
                // The screen view is tracked before navigating, so the event is recorded even if
                // navigation changes the current screen.
                provider.trackScreen(screenName)
                val navigationEvent = listener.directions.accountDestination()
                listener.navigator.navigate(navigationEvent, false)
                return
            }
        }
    }

    /**
     * Each listed variant reads the view model factory of one screen type, and any other variant
     * casts to RootScreen.
     */
    fun getScope(): ViewModelProvider.Factory {
        val variant = this.variant
        when (variant) {
            19 -> return (this.target as ContentScreen).viewModelFactory
            20 -> return (this.target as ListScreen).viewModelFactory
            21 -> return (this.target as FormScreen).viewModelFactory
            22 -> return (this.target as DialogScreen).viewModelFactory
            23 -> return (this.target as PanelScreen).viewModelFactory
            25 -> return (this.target as PageScreen).viewModelFactory
            26 -> return (this.target as SheetScreen).viewModelFactory
            27 -> return (this.target as TabScreen).viewModelFactory
            28 -> return (this.target as CardScreen).viewModelFactory
            else -> return (this.target as RootScreen).viewModelFactory
        }
    }

    /**
     * Variant 11 wraps the repository's observed flow in MappedFlow. Variant 13 returns the
     * provider's flow unchanged. Any other variant, which invoke only sends as 14, writes through
     * StoreImpl.
     */
    fun createFlow(): FlowSource {
        when (this.variant) {
            11 -> {
                val repository = this.target as FlowRepository
                val flow = repository.observe(repository.source)
                return MappedFlow(3, flow, repository)
            }
            13 -> {
                val provider = this.target as FlowProvider
                return provider.observe(provider.source)
            }
            else -> {
                val viewModel = this.target as MainActivityViewModel
                val store = viewModel.store
                // The key is read when this runs, so the write uses the view model's key at that
                // moment.
                val key = viewModel.currentKey()
                return (store as StoreImpl).write(viewModel, key)
            }
        }
    }
}
