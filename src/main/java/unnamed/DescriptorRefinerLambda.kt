/*
 * A single function object whose behaviour is chosen by the constructor used, which records the
 * choice in id. The first constructor builds a paging load-state updater: given the current
 * request, it replaces one side's state for the stored load type with OperationGroup.ALL and hands
 * the result to LoaderState.load. The second constructor builds a type-refiner step that asks the
 * owner for its classifier and returns null.
 */
package unnamed

import androidx.paging.LoadType

class DescriptorRefinerLambda : (Any?) -> Any? {
    private val id: Int
    private val target: Any
    private val value: Any
    private val holder: Any
    private val flag: Boolean

    /**
     * Fills the slots for the paging case; flag is fixed to false here.
     */
    constructor(loadType: LoadType, mediator: LoaderState) {
        id = 0
        flag = false
        target = loadType
        value = OperationGroup.ALL
        holder = mediator
    }

    constructor(arguments: List<*>, attributes: TypeAttributeSet, owner: ClassifierOwner, nullable: Boolean) {
        id = 1
        target = owner
        value = arguments
        holder = attributes
        flag = nullable
    }

    /**
     * The id chosen at construction picks the branch, and every non-zero id takes the refiner
     * branch.
     */
    override fun invoke(input: Any?): Any? {
        val target = this.target
        return when (id) {
            0 -> {
                // A null request is allowed; both sides then start from LoadStateSet.DEFAULT.
                val request = input as LoadRequest?
                var prepend = request?.prepend ?: LoadStateSet.DEFAULT
                var append = request?.append ?: LoadStateSet.DEFAULT

                // Objects built by the first constructor have flag false, so they take the prepend
                // path.
                if (flag) {
                    append = append.forLoadType(target as LoadType, value as LoadState)
                } else {
                    prepend = prepend.forLoadType(target as LoadType, value as LoadState)
                }
                LoaderState.load(holder as LoaderState, request, prepend, append)
            }
            else -> {
                // Whatever the classifier lookup finds, this branch returns null.
                val refiner = input as TypeRefiner
                val classifier = (target as ClassifierOwner).getClassifier()
                if (classifier != null) {
                    refiner as DefaultTypeRefiner
                }
                null
            }
        }
    }
}
