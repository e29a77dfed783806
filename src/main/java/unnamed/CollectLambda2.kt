/*
 * Dispatches every value a flow emits to one of many handlers, chosen by the integer label fixed
 * at construction, and each handler casts the captured object to the type it expects. emit(Any?)
 * is the entry point: labels 0–9 and 16 are handled inline, while labels 1, 10–15 and 17 are
 * passed to the typed helpers. emitUnit and emitResult then switch on the same label a second
 * time. A label paired with the wrong captured object only fails, with a ClassCastException, at
 * the first emission. Any label outside 0–17 goes to the value sink.
 */
package unnamed

import com.api.core.backend.domain.models.requestModels.DuoAuthType
import com.api.core.backend.domain.models.responseModels.CommonCommissionChanged
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.assets.models.AssetTime
import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest
import com.api.core.backend.repositories.trading.models.common.CommonOrderChangedResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Shared flow collector; [label] selects which behaviour this instance runs
 * against the object in [captured].
 */
class CollectLambda2(
    @JvmField val captured: Any?,
    @JvmField val label: Int
) : FlowCollector<Any?> {

    /**
     * Handles Unit emissions for labels 10, 12, 15 and 17, so only the captured object matters,
     * not the value; label 17 has no case here and reaches the else branch, which resets deposit
     * screen visibility to 0.
     */
    suspend fun emitUnit(unit: Unit) {
        when (label) {
            10 -> {
                (captured as ProfitLimitUseCase).invoke(ProfitLimitStates.DEFAULT)
            }
            12 -> {
                // Label 12 assigns Unit to the shared state again on every emission, whatever the
                // state held before.
                val sharedState = (captured as TradingEventsReporter).sharedState
                sharedState.value = Unit
            }
            15 -> {
                (captured as AssetFilterRepository).hasAssetsChanged()
            }
            else -> {
                (captured as BaseDepositPresenter).depositScreenVisibilityUseCase.value = 0
            }
        }
    }

    /**
     * Reached only through label 1 and never checks the label itself; a ClearEvent, or a
     * ChangeEvent that is not also a DismissEvent, opens the indicators screen, while null and
     * every other action do nothing.
     */
    suspend fun emit(value: DismissAction?) {
        if (value is ClearEvent) {
            (captured as IndicatorsPresenter).showIndicatorsScreen()
        } else if (value !is DismissEvent && value is ChangeEvent) {
            (captured as IndicatorsPresenter).showIndicatorsScreen()
        }
    }

    /**
     * Handles ResultOk emissions for labels 11, 13 and 14; label 14 has no case here and reaches
     * the else branch, which stores result.data as the forwarder's latest data.
     */
    suspend fun emitResult(result: ResultOk<*>) {
        when (label) {
            11 -> {
                val updater = captured as CommissionUpdater
                val changed = result.data as CommonCommissionChanged
                // Turns the commission into a profit percent; for example, a commission of 15
                // gives 85.
                val profitPercent = 100 - changed.commission
                // toMutableList makes a new list, so the replacement below does not write into the
                // list held by the assets state.
                val assets = updater.appData.assets.value.toMutableList()
                val index = assets.indexOfFirst { it.id == changed.activeId }
                // If no asset matches activeId, nothing is replaced and prepareAssets is not
                // called.
                if (index != -1) {
                    val asset = assets[index] as PlatformAssetImpl
                    // BINARY instruments update binaryProfitPercent; every other instrument type
                    // updates profitPercent.
                    assets[index] =
                        if (changed.instrumentType == CommonCommissionChangedRequest.InstrumentType.BINARY) {
                            asset.copy(binaryProfitPercent = profitPercent)
                        } else {
                            asset.copy(profitPercent = profitPercent)
                        }
                    (updater.assetsRepository as AssetsRepositoryImpl).prepareAssets(assets)
                }
            }
            13 -> {
                val loader = captured as CurrencyInfoLoader
                val stateFlow = loader.appDataRepository.readOnlyStateFlow
                val newValue = CurrencyInfoUpdateTask(result, loader, null)
                // Label 13 does not change state here; it launches a background coroutine on
                // DefaultScope and returns without waiting for the update to finish.
                DefaultScope.launch(
                    AppDispatchers.background,
                    CoroutineStartMode.DEFAULT,
                    StateUpdateTask(stateFlow, newValue, null)
                )
            }
            else -> {
                (captured as ResultForwarder).store.latestData.value = result.data
            }
        }
    }

    /**
     * Main entry point; labels 10–15 and 17 are handed on as typed values.
     */
    override suspend fun emit(value: Any?) {
        when (label) {
            0 -> {
                val type = value as DuoAuthType
                val viewModel = captured as DuoAuthViewModel
                // Every label 0 emission calls proceed(); the DuoAuthType cast above throws on
                // null or on any other type before this call.
                viewModel.duoAuthHandler.proceed()
            }
            1 -> emit(value as DismissAction?)
            2 -> {
                val event = value as RobotDialogEvent?
                val handler = (captured as RobotScreen).dialogsHandler
                val presenter = handler.dialogPresenter
                // The when has no else branch, so a null event or any unlisted event type is
                // ignored; every branch except profit-limit tracks a SHOW_DIALOG analytics event
                // and then shows an ActionDialogModel through the presenter.
                when (event) {
                    is ShowErrorStartingRobotAlertEvent -> {
                        val message = event.message
                        presenter.analytics.track(AnalyticsEventType.SHOW_DIALOG, AnalyticsEvent("Error starting robot"))
                        val model = ActionDialogModel(5, event.primaryAction, message, event.secondaryAction)
                        presenter.dialogs.show(model, null, null)
                    }
                    is ShowInsufficientFundsForDemoEvent -> {
                        val items = event.items
                        presenter.analytics.track(AnalyticsEventType.SHOW_DIALOG, AnalyticsEvent("Insufficient funds demo"))
                        val model = ActionDialogModel(items, event.action)
                        presenter.dialogs.show(model, null, null)
                    }
                    is ShowInsufficientFundsForRealEvent -> {
                        val action = event.action
                        presenter.analytics.track(AnalyticsEventType.SHOW_DIALOG, AnalyticsEvent("Insufficient funds real"))
                        val model = ActionDialogModel(event.secondaryAction, action, 8)
                        presenter.dialogs.show(model, null, null)
                    }
                    is ShowProfitLimitReachedEvent -> {
                        val earned = event.earned
                        val profitLimit = event.profitLimit
                        val passiveBtnCallback = event.passiveBtnCallback
                        val launcher = handler.profitLimitDialog
                        // The profit-limit branch sends no analytics event here; it launches the
                        // dialog task in the scope of the launcher's owner, so emit returns before
                        // the dialog is shown.
                        scopeOf(launcher.owner).launch(
                            block = ShowProfitLimitDialogTask(launcher, earned, profitLimit, passiveBtnCallback, null)
                        )
                    }
                    is ShowRobotStoppedAlertEvent -> {
                        val message = event.message
                        presenter.analytics.track(AnalyticsEventType.SHOW_DIALOG, AnalyticsEvent("Robot was stopped"))
                        val model = ActionDialogModel(20, event.primaryAction, message, event.secondaryAction)
                        presenter.dialogs.show(model, null, null)
                    }
                    is ShowErrorConnectingToThePlatformAlertEvent -> {
                        val action = event.action
                        presenter.analytics.track(AnalyticsEventType.SHOW_DIALOG, AnalyticsEvent("Error connecting to platform"))
                        val model = ActionDialogModel(action, 4)
                        presenter.dialogs.show(model, null, null)
                    }
                    is ShowTradingLimitAlertEvent -> {
                        val action = event.action
                        presenter.analytics.track(AnalyticsEventType.SHOW_DIALOG, AnalyticsEvent("Trading limit"))
                        val model = ActionDialogModel(action, 10)
                        presenter.dialogs.show(model, null, null)
                    }
                    is ShowVerificationRequiredAlertEvent -> {
                        val action = event.action
                        presenter.analytics.track(AnalyticsEventType.SHOW_DIALOG, AnalyticsEvent("Stopped verification"))
                        val model = ActionDialogModel(action, 22)
                        presenter.dialogs.show(model, null, null)
                    }
                    is ShowViewBetsEvent -> {
                        val text = event.text
                        presenter.analytics.track(AnalyticsEventType.SHOW_DIALOG, AnalyticsEvent("View bets platform app"))
                        val model = ActionDialogModel(text, event.primaryAction, event.secondaryAction)
                        presenter.dialogs.show(model, null, null)
                    }
                    is ShowMaxIncomeBlockedEvent -> {
                        val action = event.action
                        presenter.analytics.track(AnalyticsEventType.SHOW_DIALOG, AnalyticsEvent("Max income blocked"))
                        val dismissAction = event.dismissAction
                        val model = ActionDialogModel(dismissAction, action, dismissAction)
                        presenter.dialogs.show(model, null, null)
                    }
                }
            }
            3 -> {
                // Any null value makes this non-null Boolean cast throw.
                val isActive = value as Boolean
                val holder = captured as ActiveStateHolder
                // The new flag is stored before the reset, so observers see false even while the
                // cleanup below runs.
                holder.isActive.value = isActive
                if (!isActive) {
                    holder.reset()
                    holder.job?.cancel(null)
                    // Clearing the field after cancel means the holder keeps no reference to the
                    // cancelled job.
                    holder.job = null
                }
            }
            4 -> {
                // Null states are relayed too, replacing whatever state came before.
                val state = value as RelayedState?
                (captured as StateRelay).state.value = state
            }
            5 -> {
                // Only a MarketValuesUpdate changes the store; null and other update types are
                // ignored.
                val update = value as MarketUpdate?
                if (update is MarketValuesUpdate) {
                    val collector = captured as MarketDataCollector
                    (collector.store as MarketDataStoreImpl).timestamp.value = update.timestamp
                    val store = collector.store as MarketDataStoreImpl
                    store.upperValue.value = update.upperValue
                    store.lowerValue.value = update.lowerValue
                    store.currentValue.value = update.currentValue
                }
            }
            6 -> {
                val selected = value as SelectedAsset?
                val selector = captured as AssetTypeSelector
                // The selection is stored even when no current asset exists; the instrument logic
                // below runs only when one does.
                selector.selectedAsset.value = selected
                val current = selector.assetState.current.value
                val asset: PlatformAssetApi? = current?.asset
                if (asset != null) {
                    val switcher = selector.instrumentSwitcher
                    val switcherImpl = switcher as InstrumentSwitcherImpl
                    switcherImpl.autoSelected = false
                    // Both flags are cleared before choosing an instrument.
                    switcherImpl.manuallySelected = false
                    // If Turbo is disabled, selectInstrument(false) is called even when Binary is
                    // disabled too; if only Binary is disabled, the call is
                    // selectInstrument(true); if both are enabled, no call is made.
                    if (!asset.getOption(AssetTime.Turbo).isEnabled) {
                        switcher.selectInstrument(false)
                    } else if (!asset.getOption(AssetTime.Binary).isEnabled) {
                        switcher.selectInstrument(true)
                    }
                }
            }
            7 -> {
                val event = value as ScreenEvent?
                val viewModel = captured as EventsViewModel
                // Handling runs in the view model's scope, so a null event is passed on as it is
                // and emit does not wait for it to be handled.
                viewModelScopeOf(viewModel).launch(block = HandleScreenEventTask(viewModel, event, null))
            }
            8 -> {
                val isVisible = value as Boolean?
                val visibilityStore = (captured as VisibilityController).visibilityStore
                (visibilityStore as VisibilityStoreImpl).setVisible(isVisible == true)
            }
            9 -> {
                val request = value as SupportRequest?
                val viewModel = captured as SupportViewModel
                // The request, even a null one, is handled before navigating, and every label 9
                // emission ends on the support screen.
                viewModel.requestHandler.handle(request)
                val router = viewModel.router
                val screenFactory: ScreenFactory = router.screenFactory as ScreenFactoryImpl
                // The screen is built from the SupportFragment class and the SUPPORT screen name
                // value, then shown with false as the navigator's second argument.
                val screen = screenFactory.create(SupportFragment::class.java, ScreenName.SUPPORT.value)
                router.navigator.navigateTo(screen, false)
            }
            // The helpers switch on label again, so their branches must keep matching these label
            // numbers.
            10 -> emitUnit(value as Unit)
            11 -> emitResult(value as ResultOk<*>)
            12 -> emitUnit(value as Unit)
            13 -> emitResult(value as ResultOk<*>)
            14 -> emitResult(value as ResultOk<*>)
            15 -> emitUnit(value as Unit)
            16 -> {
                // The response content is not used; each order change, even a null one, becomes a
                // single Unit event on orderChangedEvents.
                val response = value as CommonOrderChangedResponse?
                (captured as OrderChangesObserver).orderChangedEvents.emit(Unit)
            }
            17 -> emitUnit(value as Unit)
            else -> {
                // Every label outside 0–17 reaches this branch, and the captured object must be a
                // ValueSinkImpl.
                val sink = captured as ValueSink
                // null values are sent as a marker object
                (sink as ValueSinkImpl).send(value ?: NullMarker.NULL)
            }
        }
    }
}
