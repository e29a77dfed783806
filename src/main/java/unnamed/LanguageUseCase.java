/*
 * A Flow of LanguageModel that forwards collection to a wrapped flow. Each downstream collector is
 * wrapped in a FindOrCreateItemFunction built with the stored LanguageList.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LanguageUseCase implements Flow<LanguageModel> {
   public final Flow delegate;
   public final LanguageList scope;
   public final int stateIndex;

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      // stateIndex picks the mode given to FindOrCreateItemFunction: 0 gives mode 0, and any other
      // value, such as 2 or -1, gives mode 1.
      switch(this.stateIndex) {
         case 0:
            Object firstResult = this.delegate.collect(new FindOrCreateItemFunction(collector, this.scope, 0), continuation);
            // The suspension marker is passed up unchanged so the caller suspends, while a
            // finished collection returns Unit.
            return firstResult == CoroutineSingletons.COROUTINE_SUSPENDED ? firstResult : Unit.INSTANCE;
         default:
            Object secondResult = this.delegate.collect(new FindOrCreateItemFunction(collector, this.scope, 1), continuation);
            return secondResult == CoroutineSingletons.COROUTINE_SUSPENDED ? secondResult : Unit.INSTANCE;
      }
   }

   public LanguageUseCase(Flow languageList, LanguageList listRef, int languageData) {
      this.stateIndex = languageData;
      this.delegate = languageList;
      this.scope = listRef;
   }
}
