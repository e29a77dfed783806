/*
 * Function object that forwards each graph map to mapGraphState.
 */
package unnamed

internal object StateMapFunction : LambdaBase(1), Function1<MutableGraphMap, Any?> {
    override operator fun invoke(p1: MutableGraphMap): Any? = mapGraphState(p1);
}
