/*
 * Frame for the suspending SaveConversionUseCase.saveConversion, whose fields keep its label and
 * saved values across suspensions. On resume, invokeSuspend re-enters that method with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
	public Object result;
	public String errorMessage;
	public int label;
	public Object savedValue;
	public String stageName;
	public String message;
	public Object pendingResult;
	public final SaveConversionUseCase outer;

	public ResultContinuation(SaveConversionUseCase useCase, Continuation completion) {
		super(completion);
		this.outer = useCase;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.pendingResult = result;
		// Sets the top bit of label before re-entry, so saveConversion sees the flag every time it
		// is resumed through this frame.
		this.label |= Integer.MIN_VALUE;

		return SaveConversionUseCase.saveConversion(this.outer, this);
	}
}
