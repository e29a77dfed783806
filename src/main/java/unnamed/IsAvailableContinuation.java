/*
 * Holds the state of a suspended fetchTestingFeatures call on KnowledgeBaseTestingFeature; api and
 * request keep values across the suspension, result takes the resumed value and label marks the
 * resume point.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import com.api.core.backend.repositories.experiments.models.TestingFeaturesParamsRequest;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IsAvailableContinuation extends ContinuationImpl {
   public KnowledgeBaseTestingFeature api;
   public TestingFeaturesParamsRequest request;
   public final KnowledgeBaseTestingFeature outer;
   public Object result;
   public int label;

   public IsAvailableContinuation(KnowledgeBaseTestingFeature feature, Continuation continuation)
   {
      super(continuation);
    this.outer = feature;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Setting the sign bit flags a resumption, so calling fetchTestingFeatures again with null
      // and this continuation picks up from the saved state.
      this.label |= Integer.MIN_VALUE;
      return this.outer.fetchTestingFeatures(null, this);
   }
}
