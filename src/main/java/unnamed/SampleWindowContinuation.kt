/*
 * Sends the latest indicator values to the owner's candle channel as a double array paired with a
 * timestamp. create builds a new instance for the given variant, fills timestampMillis and
 * previousValue from its arguments, and runs invokeSuspend at once with Unit. invokeSuspend only
 * reads those two fields, so they must be set before it runs.
 */
package unnamed
import unnamed.StarContinuation as Continuation2

/**
 * variant picks the owner type and payload shape: 0 expects a StateHolder owner with
 * MacdOutput, any other value a PairDirectionCalculator owner with a Pair of numbers.
 */
class SampleWindowContinuation(val owner: AbstractLocalDirectionCalculator, completion: Continuation2, val variant: Int) :
    SuspendLambda(5, completion), CapturedState24 {

    var timestampMillis: Long = 0L
    var previousValue: Any? = null


    override suspend fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val output = previousValue as MacdOutput
                val systemTimeMs = timestampMillis
                val history = (owner as StateHolder).outputBuffer
                // The buffer's variant count selects the index, and each read clamps count - 1 at
                // 0. A count of 5 reads index 4; a count of 0 reads index 0 instead of -1.
                val count = history.variant
                val c1 = count - 1
                val macdDisp = output.macd[if (c1 < 0) 0 else c1]
                val c2 = count - 1
                val sigDisp = output.signal[if (c2 < 0) 0 else c2]
                val c3 = count - 1
                val histDisp = output.hist[if (c3 < 0) 0 else c3]
                owner.candleChannel.send(Pair(
                    doubleArrayOf(macdDisp, sigDisp, histDisp), systemTimeMs
                ))
            }
            else -> {
                val output = previousValue as Pair<*, *>
                val systemTimeMs = timestampMillis
                (owner as PairDirectionCalculator).candleChannel.send(Pair(
                    doubleArrayOf(
                        (output.first as Number).toDouble(),
                        (output.second as Number).toDouble()
                    ), systemTimeMs
                ))
            }
        }
        return Unit
    }


    /**
     * In both branches p5 is the completion and p4 is the timestamp. Variant 0 keeps the
     * MacdOutput from p3, and any other variant keeps the Pair from p2.
     */
    override fun create(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = when (variant) {

        0 -> {
            SampleWindowContinuation(
                owner as StateHolder,
                p5 as Continuation2, 0
            ).apply {
                (p1 as Number).toDouble()
                (p2 as Number).toDouble()
                previousValue = p3 as MacdOutput
                timestampMillis = (p4 as Number).toLong()
            }.invokeSuspend(Unit)
        }

        else -> {
            SampleWindowContinuation(
                owner as PairDirectionCalculator,
                p5 as Continuation2, 1
            ).apply {
                (p1 as Pair<*, *>)
                previousValue = (p2 as Pair<*, *>)
                (p3 as PairIndicatorOutput)
                timestampMillis = (p4 as Number).toLong()
            }.invokeSuspend(Unit)
        }
    }
}
