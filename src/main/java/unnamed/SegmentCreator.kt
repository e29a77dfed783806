/*
 * Exposes a two-argument function reference to createSegment that builds a BufferSegment from an
 * id and a previous segment, reusing that segment's channel, which must not be null.
 */
package unnamed

import kotlin.jvm.functions.Function2

public object SegmentCreator : FunctionReferenceBase(
    2,
    ChannelSegments::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
    1
), Function2<Long, BufferSegment, BufferSegment> {
    public final override fun invoke(p1: Long, p2: BufferSegment): BufferSegment {
        return BufferSegment(p1, p2, p2.channel!!, 0)
    }
}
