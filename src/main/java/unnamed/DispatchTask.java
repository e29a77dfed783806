/*
 * A no-argument callback that passes the held item's indicator to one handler chosen by mode: 0
 * goes to onClick, 1 to onShowDetailsClick and any other value to onEditClick.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DispatchTask
extends Lambda
implements Function0
{
	public final int mode;
	public final IndicatorSelectionAdapter handlers;
	public final NamedItem state;
	@Override
	public final Object invoke()
	{
		// Every branch does the same thing, so the result is always Unit and the choice of handler
		// happens in dispatch.
		switch (this.mode)
		{
			case 0:
			dispatch();
			return Unit.INSTANCE;
			
			case 1:
			dispatch();
			return Unit.INSTANCE;
			
			default:
			dispatch();
			return Unit.INSTANCE;
		}
	}
	public final void dispatch()
	{
		switch (this.mode)
		{
			case 0:
			this.handlers.onClick.invoke(this.state.indicator);
			return;
			
			case 1:
			this.handlers.onShowDetailsClick.invoke(this.state.indicator);
			return;
			
			default:
			this.handlers.onEditClick.invoke(this.state.indicator);
			return;
		}
	}
	public DispatchTask(IndicatorSelectionAdapter handlers, NamedItem state, int mode)
	{
		// Arity 0 matches Function0.
		super(0);
		this.mode = mode;
		this.handlers = handlers;
		this.state = state;
	}
}
