/*
 * Creates the coroutine from the block at construction, with this object as both receiver and
 * completion, and starts it only when resume runs.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class BlockingCoroutine
extends StandaloneCoroutine
{
	public final Continuation2 coroutine;
	@Override
	public final void resume()
	{
		CoroutineStarter.startCoroutine(this.coroutine, this);
	}
	public BlockingCoroutine(CoroutineContext context, Function2 block)
	{
		super(context, false);
		this.coroutine = CoroutineWrappersKt.createCoroutineWithReceiver(block, this, this);
	}
}
