/*
 * Implements WhfBVDR0hlKAnAKbbJi7HyL2CPUql by handing each get, cancel, isDone and listener call
 * to the ULajoyLJOKYx04gLFbmo held in DdxAW9gXcAgDW8dIZ6547YcMwq7a. The init block gives job a
 * DispatchLambda wrapping this, so it must stay below that field's initializer.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class WsI62kJRa5MEU1bTICNeD7dO2<R>(job: vuV4NP8Fu8rcoS7inGHS6AyJr8wSt) : WhfBVDR0hlKAnAKbbJi7HyL2CPUql<R> {
	val DdxAW9gXcAgDW8dIZ6547YcMwq7a = ULajoyLJOKYx04gLFbmo<R>()

	init {
		job.FvUObvpS7y0xvNaNmXp(DispatchLambda(this, 8))
	}

	override fun get(): R {
		return DdxAW9gXcAgDW8dIZ6547YcMwq7a.get()
	}

	/**
	 * True only when the holder's own state field is a PUNrhTmjtY6.
	 */
	override fun isCancelled(): Boolean {
		return DdxAW9gXcAgDW8dIZ6547YcMwq7a.DdxAW9gXcAgDW8dIZ6547YcMwq7a is PUNrhTmjtY6
	}

	public override fun get(timeout: Long, unit: TimeUnit?): R {
		return DdxAW9gXcAgDW8dIZ6547YcMwq7a[timeout, unit]
	}

	public override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
		return DdxAW9gXcAgDW8dIZ6547YcMwq7a.cancel(mayInterruptIfRunning)
	}

	public override fun ee8ZkHwjf3cAqQ(runnable: Runnable?, executor: Executor?) {
		DdxAW9gXcAgDW8dIZ6547YcMwq7a.ee8ZkHwjf3cAqQ(runnable, executor)
	}

	public override fun isDone(): Boolean {
		return DdxAW9gXcAgDW8dIZ6547YcMwq7a.isDone
	}
}
