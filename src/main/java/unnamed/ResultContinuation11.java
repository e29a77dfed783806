/*
 * Holds the suspended state of ExperimentFeatureBase.loadResult: owner and result keep values
 * across suspension, value takes the value it resumes with, and label records the step to continue
 * from.
 */
package unnamed;

import com.api.core.backend.domain.models.resultModels.CommonResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation11 extends ContinuationImpl {
    public final ExperimentFeatureBase owner2;
    public ExperimentFeatureBase owner;
    public CommonResult result;

    public Object value;
    public int label;

    public ResultContinuation11(ExperimentFeatureBase experimentFeatureBase, Continuation continuation) {
        super(continuation);
        this.owner2 = experimentFeatureBase;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // loadResult is static, so the owning feature is passed in explicitly together with this
        // continuation.
        return ExperimentFeatureBase.loadResult(this.owner2, this);
    }
}
