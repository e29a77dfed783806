package unnamed

/** Tracks how the user reaches and leaves the deposit screens (implemented by DepositScreenTimeTracker). */
interface DepositScreenStarter {
    /** Starts tracking the deposit screens' visits and times. */
    suspend fun trackDepositScreens()
}

/** The deposit screens' starter under the name the launch view model takes it by. */
typealias DepositNavigationManager = DepositScreenStarter
