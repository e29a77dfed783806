/*
 * Fetches the current avatar through the authorization data source, at a URL built from the app
 * data id.
 */
package unnamed

class AvatarUrlLambda(private val repository: UserRepository2) {
    suspend operator fun invoke(): Any {
        // The cast throws if the data source is of another type.
        val userDataSource = repository.userDataSource as BalanceChangedSubscriber
        val socketUrl = "https://avatars.${userDataSource.appData.id}/api/v1/avatars/current"
        return userDataSource.authorizationDataSource.fetch(socketUrl)
    }
}
