/*
 * Collects fake overrides into the supplied list after registering each with OverrideRegistry, and
 * on a conflict binds a FunctionCopy current member to its super member using Sentinel.instance.
 */
package unnamed

class FakeOverrideCollector(list: ArrayList<MutableGraphMap>) :
        TextReaders() {
    val fakeOverrides: MutableList<MutableGraphMap> = list

    override fun resolveOverrideConflict(fromSuper: MutableGraphMap, fromCurrent: MutableGraphMap) {
        if (fromCurrent is FunctionCopy) {
            fromCurrent.bindSuper(Sentinel.instance, fromSuper)
        }
    }

    override fun addFakeOverride(fakeOverride: MutableGraphMap) {
        OverrideRegistry.register(fakeOverride, null)
        fakeOverrides.add(fakeOverride)
    }
}
