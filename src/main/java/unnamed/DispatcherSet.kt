package unnamed

import kotlinx.coroutines.flow.SharingStarted

/** The sharing policies used when flows are turned into shared or state flows. */
object DispatcherSet {
    @JvmField val Eagerly: SharingStarted = SharingStarted.Eagerly
    @JvmField val Lazily: SharingStarted = SharingStarted.Lazily
    @JvmField val DEFAULT: SharingStarted = SharingStarted.Eagerly
    @JvmField val defaultSet: SharingStarted = SharingStarted.Eagerly
    @JvmField val immediate: SharingStarted = SharingStarted.Eagerly
    @JvmField val sharingStarted: SharingStarted = SharingStarted.Eagerly
    @JvmField val startStrategy: SharingStarted = SharingStarted.Eagerly
    /** Stops sharing (cancels the upstream) five seconds after the last subscriber leaves. */
    @JvmField val cancelHandle: SharingStarted = SharingStarted.WhileSubscribed(5_000)
}
