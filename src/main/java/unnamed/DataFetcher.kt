/*
 * Answers a preferences parse failure by returning whatever produceNewData builds from it.
 */
package unnamed

class DataFetcher : DataRecoveryHandler {

    // 새 데이터를 만드는 함수
    val produceNewData: (PreferencesParseException) -> Any? = LambdaDispatcher.FIRST_START_FLAG

    override fun fetch(exception: PreferencesParseException): Any? = produceNewData(exception)
}
