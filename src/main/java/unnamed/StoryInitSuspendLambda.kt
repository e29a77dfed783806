/*
 * Marks the presenter's notification manager as started, passes appData's ready flow to
 * awaitReady, then launches three child coroutines in the receiving scope. The first reacts to
 * presenter states: ShowPlanSelected dispatches planSelected, and PlanSelected stores the offer
 * token and, if billing is available, dispatches showPlanSelected for the monthly plan. The other
 * two dispatch updateCoupon for each coupon and loadPlans for each plan result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.storyInitSuspendLambda(presenter: Presenter) {
    presenter.notificationManager.isStarted = true
    
    // Wait until the app data is ready, then start the three collectors in this scope
    awaitReady(presenter.appData.readyFlow)
    
    launch {
        // collectLatest cancels unfinished handling of a state once a newer state is emitted.
        presenter.stateFlow.collectLatest { state ->
            
            
            when (state) {
                is Presenter.State.ShowPlanSelected -> presenter.dispatch(presenter.store.actions.planSelected(
                    state.originalQuery ,
                    state.selectedPlan,
                    state.isSleepOverMonthly
                ))
            
                is Presenter.State.PlanSelected -> {
                    // The token is stored before the billing check, so it is kept even when
                    // billing is unavailable.
                    presenter.adData.offerToken = state.offerToken
                
                    presenter.launch {
                        if (presenter.billingBilledContext.isBillingAvailable()) {
                            presenter.dispatch(presenter.store.actions.showPlanSelected(
                                PlanTypeView.MONTHLY,
                                state.offerToken,
                                state.isSleepOverMonthly,
                            ))
                        }
                    }
                    
                }
                
                else -> {}
            }
        }
    }
    
    launch {
        // Passes this child coroutine's scope to getCoupon.
        presenter.getCoupon.getCoupon(
            appData = presenter.appData,
            apiData = presenter.apiData,
            scope = this
        ).collectLatest { coupon ->
            presenter.dispatch(presenter.store.actions.updateCoupon(coupon))
        }
    }
    
    launch {
        // collect, unlike collectLatest above, handles every emitted value in order.
        presenter.useCase.invoke().collect {
            presenter.dispatch(presenter.store.actions.loadPlans(it))
            
        }
        
    }
}
