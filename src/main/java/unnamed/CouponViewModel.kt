/*
 * Tracks which coupon code is applied and mirrors each outcome into the coupon use case's state.
 * makeBet either clears the coupon directly or asks the user repository to save the request, then
 * sets the code and APPLIED or NOT_APPLIED together. On construction it starts three coroutines in
 * the application-wide scope on Dispatchers.Default, so they outlive any one caller.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class CouponViewModel(
    val appData: AppDataRepository,
    val couponUseCase: CouponUseCase,
    private val userRepositoryApi: UserRepository
) : CouponProvider {

    // Code of the currently applied coupon, null when none is applied
    private val loadingState = MutableStateFlow<String?>(null)
    /**
     * Read-only view of the same flow, so within this class only makeBet changes the applied code.
     */
    override val errorState: StateFlow<String?> = loadingState

    internal val userId = MutableStateFlow(-1L)

    var currentJob: Job? = null

    init {
        // Construction requires the use case to be a CouponUseCaseImpl; any other implementation
        // makes this cast throw.
        val useCase = couponUseCase as CouponUseCaseImpl
        combine(
            useCase.tokenFlow,
            userId,
            useCase.cardFlow
        ) { token, actualUserId, cards ->
            Unit
        }

        combine(
            userId.map { it > 0 }.distinctUntilChanged(),
            useCase.stateFlow
        ) { actualUserId, reducerState ->
            Unit
        }

        // The three launches are independent and unordered, and none of them is joined or
        // cancelled here.
        ApplicationScope.scope.launch(Dispatchers.Default) {
            observeFlows()
        }

        ApplicationScope.scope.launch(Dispatchers.Default) {
            collectUpdates()
        }

        ApplicationScope.scope.launch(Dispatchers.Default) {
            collectData(this@CouponViewModel)
        }
    }

    private suspend fun observeFlows() {
        userId.collect { }
    }

    private suspend fun collectUpdates() {
        appData.currentConfig.collect { }
    }

    suspend fun makeBet(code: String, random: Boolean, number: Long) {
        // When random is false the repository is never called: code and number are ignored and the
        // coupon is cleared.
        if (!random) {
            loadingState.value = null
            couponUseCase.updateCouponState(CouponState.NOT_APPLIED)
            return
        }

        val result: CommonResult<*> = userRepositoryApi.saveRequestsApi(code, number)
        // A result that is neither ResultOk nor ResultError leaves both the code and the coupon
        // state as they were.
        when (result) {
            is ResultOk<*> -> {
                loadingState.value = code
                couponUseCase.updateCouponState(CouponState.APPLIED)
            }
            is ResultError -> {
                loadingState.value = null
                couponUseCase.updateCouponState(CouponState.NOT_APPLIED)
            }
        }
    }
}

/** The push handler stores a pushed coupon in it under this name. */
internal typealias CouponStoreImpl = CouponViewModel
