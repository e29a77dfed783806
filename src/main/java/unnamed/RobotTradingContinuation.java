/*
 * Holds the resume label and result for the controller's loadAutoSelectionText suspend function.
 * On resume it marks the label and re-enters that function with itself, so execution continues
 * from the saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RobotTradingContinuation extends ContinuationImpl {
    public int label;
    // 挂起函数返回的结果
    public Object result;

    public final RobotTradingController owner;

    public RobotTradingContinuation(RobotTradingController robotTradingController, Continuation continuation) {
        super(continuation);
        this.owner = robotTradingController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 设置最高位，标记本次为恢复调用
        this.label |= Integer.MIN_VALUE;
        return RobotTradingController.loadAutoSelectionText(owner, this);
    }
}
