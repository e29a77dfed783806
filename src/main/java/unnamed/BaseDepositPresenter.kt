/*
 * Base presenter for deposit screens that holds its injected collaborators and three event
 * channels for the title, subtitle and loading state, and leaves the deposit launch to subclasses.
 * Both refresh and showAlertDialog return at once: each starts a coroutine in the scope from
 * scopeOf() and hands the work to refreshFlow or showAlertDialogFlow.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.api.feature.analytics.reporters.ReporterApi

/** The deposit and platform screens' presenter under the name DepositScreenVisibilityUseCase extends. */
typealias BaseUseCase = BaseDepositPresenter

abstract class BaseDepositPresenter(
    val depositScreenStarter: DepositScreenStarter,
    appData: AppDataRepository,
    val events: LoginFormState,
    val reporter: ReporterApi,
    val deeplinkManager: DeepLinkManager,
    robotIndicatorProvider: RobotIndicatorProvider,
    val showAlertDialogUseCase: ShowAlertDialogUseCase,
    val isShowUseCase: IsShowUseCase,
    val emailUseCase: EmailUseCase,
    val selectAccountModeSelectionUseCaseApi: AccountModeSelectionUseCase
) : AppViewModel(appData) {

    /**
     * The title and subtitle channels are created with argument 1, while loadingState uses the
     * factory's default.
     */
    val titleState: EventChannel<String> = ChannelFactory.create(1)
    val subtitleState: EventChannel<String> = ChannelFactory.create(1)
    val loadingState: EventChannel<Boolean> = ChannelFactory.create()

    /**
     * Suspends, so it can only be called from a coroutine, and each subclass decides what the
     * returned Boolean means.
     */
    abstract suspend fun launchDeposit(context: Context): Boolean

    /**
     * Marked final so subclasses cannot change how the refresh is launched; they can only shape
     * what refreshFlow does.
     */
    final override fun refresh() {
        CoroutineLauncher.launch(scopeOf()) { refreshFlow() }
    }

    fun showAlertDialog(
        fragmentManager: FragmentManager,
        containerId: Int,
        title: Int,
        titleColor: Int,
        titleArgs: List<Any>,
        subtitle: Int,
        subtitleArgs: List<Any>,
        subtitleColor: Int,
        activeButtonAction: ButtonAction
    ) {
        CoroutineLauncher.launch(scopeOf()) {
            // The text and colour values go first and fragmentManager and containerId go last,
            // which is not the order of this method's own parameters, so keep the two signatures
            // in step when either changes.
            showAlertDialogFlow(
                title,
                titleColor,
                titleArgs,
                subtitle,
                subtitleArgs,
                subtitleColor,
                activeButtonAction,
                fragmentManager,
                containerId
            )
        }
    }
}
