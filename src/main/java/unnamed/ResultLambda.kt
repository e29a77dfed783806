/*
 * Zero-argument function whose label picks its output: labels 0 and 2 build a state result, and
 * every other label builds a task paired with a follow-up lambda.
 */
package unnamed

internal class ResultLambda(
    val owner: ModelOwner,
    val context: ValueContext,
    val property: PropertyHolder,
    val label: Int,
) : LambdaBase(0), () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (label) {
            0 -> createResult()
            1 -> createPair()
            2 -> createResult()
            else -> createPair()
        }
    }

    fun createPair(): Pair<TaskImpl, ResultLambda> = when (label) {
        // Label 1 chains to label 0 and any other label chains to 2, so the second call yields a
        // result.
        1 -> owner.taskProvider.getTask() as TaskImpl to ResultLambda(owner, context, property, 0)
        else -> owner.taskProvider.getTask() as TaskImpl to ResultLambda(owner, context, property, 2)
    }

    /**
     * Label 0 calls provideState and any other label calls provideStateSafe; both throw if the
     * owner cannot resolve a consumer.
     */
    fun createResult(): ResultModel = when (label) {
        0 -> (owner.taskProvider.holder as AppHolder).appData.provideState(
            consumer = owner.resolve(owner.taskProvider.context)!!,
            valueContext = context,
            key = property.returnType
        )

        else -> (owner.taskProvider.holder as AppHolder).appData.provideStateSafe(
            consumer = owner.resolve(owner.taskProvider.context)!!,
            valueContext = context,
            key = property.returnType
        )
    }
}
