/*
 * Adapter built on BaseTargetAdapter, taking a MutableGraphMap as its constructor argument.
 */
package unnamed

class TargetAdapter(
    target: MutableGraphMap
) : BaseTargetAdapter()
