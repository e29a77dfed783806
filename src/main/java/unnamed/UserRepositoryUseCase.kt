/*
 * Passes the user repository and app data straight to AddUserUseCaseImpl.
 */
package unnamed

public class UserRepositoryUseCase(
    userRepositoryApi: UserRepository,
    appData: AppDataRepository,
) : AddUserUseCaseImpl(
        userRepositoryApi = userRepositoryApi,
        appData = appData,
    )
