/*
 * Hands the bet duration dispatcher's LsU0oTJ9nJ3gNEUEfNFUqTwknGI a block that calls
 * owner.onBetDurationClicked.
 */
package unnamed

class ObserveLambda(val owner: TradingChartViewModel) {

    suspend operator fun invoke() {
        owner.betDurationUseCase.dispatcher.LsU0oTJ9nJ3gNEUEfNFUqTwknGI {
            owner.onBetDurationClicked()
        }
    }
}
