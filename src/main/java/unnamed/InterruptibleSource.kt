package unnamed

import java.util.concurrent.atomic.AtomicInteger
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * The interrupt target is the thread that built this object, so it must be built on the thread
 * that will read.
 */
class InterruptibleSource(continuation: ContinuationHolder, delegate: Source) : ForwardingSource(delegate), (Throwable) -> Unit {
        /*
            States:
            1 - starting state
            3 - cancelled, but the thread is not interrupted yet
            4 - interrupting the thread
            5 - cleared: interruption finished, the interrupt flag gets reset
         */
        private val state = AtomicInteger(1)

        private val thread = Thread.currentThread()

        init {
            continuation.register(this)
            // At this point the state can only be 1 or a cancel state, so the loop ends on its
            // first pass.
            while (true) { // lock-free loop
                val cur: Int = state.get()
                when (cur) {
                    1 -> if (state.compareAndSet(cur, 1)) break
                    3, 4, 5 -> break // already cancelling / cancelled, don't care
                    else -> illegalState(cur)
                }
            }
        }

        private fun illegalState(cur: Int): Nothing =
            throw IllegalStateException("Illegal state: $cur")

        fun updateReadState(waiting: Boolean) {
            while (true) {
                val cur = state.get()
                when (cur) {
                    // State 0 means blocked inside read, so only then may a cancel interrupt the
                    // thread directly.
                    0, 1 -> if (state.compareAndSet(cur, if (waiting) 0 else 1)) break
                    4 -> continue // will clear in a moment
                    // A cancel arrived while not reading, so the reader interrupts itself before
                    // it next reads.
                    3 -> {
                        if (state.compareAndSet(cur, 4)) {
                            // cancelled: interrupt the thread and drive to clear
                            thread.interrupt()
                            state.set(5)
                            break
                        }
                        // don't go further on CAS failure
                    }

                    // The flag is cleared here so the interrupt does not leak into unrelated
                    // blocking calls.
                    5 -> {
                        // We are driven into CLEARED by cancelling thread.
                        Thread.interrupted() // reset interrupt state to not affect following actions
                        break // done
                    }

                    else -> illegalState(cur)
                }
            }
        }

        /**
         * During each read the state is 0, and afterwards it is 1 again, even when the read
         * throws.
         */
        override fun read(sink: Buffer, byteCount: Long): Long = try {
            updateReadState(true)
            super.read(sink, byteCount)
        } finally {
            updateReadState(false)
        }

        override fun invoke(e: Throwable) {
            while (true) {
                val cur = state.get()
                when (cur) {
                    // The reader is blocked, so it is interrupted now; 4 makes other threads spin
                    // until 5 is set.
                    0 -> if (state.compareAndSet(cur, 4)) {
                        thread.interrupt()
                        state.set(5)
                        break
                    }
                    1 -> {
                        // Not in a read, so the interrupt is deferred to the reader.
                        if (state.compareAndSet(1, 3)) {
                            break
                        }
                    }
                    2, 3, 4, 5 -> break
                    else -> illegalState(cur)
                }
            }
        }

        fun prepareResume() {
            while (true) {
                val cur = state.get()
                when (cur) {
                    // State 2 ends the cycle, and later cancels are ignored.
                    0, 1, 3 -> if (state.compareAndSet(cur, 2)) break
                    4 -> continue // will clear in a moment
                    5 -> {
                        // reset "interrupt" flag
                        Thread.interrupted()
                        break
                    }
                    else -> illegalState(cur)
                }
            }
        }
    }
