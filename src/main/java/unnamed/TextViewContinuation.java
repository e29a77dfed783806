/*
 * Continuation for StopRobotDialogData.updateTextView that carries content, data and textView_
 * fields besides result and label; on resumption it stores the result, marks label and re-enters
 * updateTextView with the owner, a null argument and itself.
 */
package unnamed;

import android.widget.TextView;
import kotlin.coroutines.Continuation;

public final class TextViewContinuation extends CoroutineScheduler {
    public DialogContent content;
    public TextData data;
    public Object result;
    public TextView textView_;
    public int label;
    public final StopRobotDialogData owner;

    public TextViewContinuation(StopRobotDialogData dialogData, Continuation completion) {
        super(completion);
        this.owner = dialogData;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return StopRobotDialogData.updateTextView(this.owner, null, this);
    }
}
