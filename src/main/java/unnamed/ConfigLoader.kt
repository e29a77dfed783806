package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.app_data.models.CommonConfig
import com.api.core.backend.repositories.app_data.models.CommonConfigRequest
import kotlinx.coroutines.flow.update

class ConfigLoader(
    private val appRepository: AppRepository,
    private val appDataRepository: AppDataRepository,
    private val isShowUseCaseApi: ShownFlagUseCase,
    private val isStubShownUseCase: StubShownUseCase,
) {

    suspend fun getConfig(request: CommonConfigRequest) : CommonResult<CommonConfig> {
        // an already loaded config is returned without asking the repository
        appDataRepository.commonConfig.value?.let {
            return ResultOk(it)
        }

        // Reached only when no config is cached; a failed fetch leaves the cache empty, so the
        // next call fetches again.
        val result = appRepository.fetchConfig(request)

       if (result !is ResultOk<CommonConfig>) {
            return result
        }

        // The result is cached before the flags are updated, so later calls return it without
        // another fetch.
        appDataRepository.commonConfig.value = result.result
        if (result.result.isShow)
            isShowUseCaseApi.update { true }

        // Stub update runs only when the config says the stub was not shown.
        if (result.result.isShownStub.not())
            isStubShownUseCase.update { true }

        return result
    }
}
