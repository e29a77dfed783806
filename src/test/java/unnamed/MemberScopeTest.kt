package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The member filter (MemberScope, kotlin-reflect's DECLARED and INHERITED) sorts a class's callables
 * by their kind, which MutableGraphMap gives as `entries`: every real member (declared, delegated or
 * synthesized) is the class's own, a fake override is inherited.
 */
class MemberScopeTest {
    private fun member(kind: Kind) = object : MutableGraphMap {
        override fun getEntries() = kind
        override fun values(): Collection<*> = emptyList<Any>()
        override fun copy() = this
        override fun merge(key: Continuation2?, edgeView: EdgeSource?, mergeStrategy: MergeStrategy?, other: Kind?) = this
        override fun putAll(destination: Collection<*>?) {}
    }

    @Test
    fun fakeOverridesAreInheritedTheRealMembersDeclared() {
        assertEquals(listOf(Kind.DECLARATION, Kind.DELEGATION, Kind.SYNTHESIZED), Kind.values().filter { MemberScope.DECLARED.accept(member(it)) })
        assertEquals(listOf(Kind.FAKE_OVERRIDE), Kind.values().filter { MemberScope.INHERITED.accept(member(it)) })
    }
}
