/*
 * Two-argument suspend lambda that passes a string to its repository's data source and returns
 * Unit. invoke builds a new instance for the given continuation and runs it at once; create
 * ignores the scope.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class SaveUserSuspend extends SuspendLambdaBase implements Function2 {

   public final UserRepository4 repository;
   public final String value;

   public SaveUserSuspend(final UserRepository4 repository, final String value, final Continuation continuation) {
      super(2, continuation);
      this.repository = repository;
      this.value = value;
   }

   @Override
   public final Continuation create(final Object scope, final Continuation continuation) {
      return new SaveUserSuspend(this.repository, this.value, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope must be a CoroutineScope, or the cast throws before any work starts.
      return ((SaveUserSuspend)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The data source must be a UserDataSourceImpl, since it is cast before save is called; save
      // runs directly, so the lambda finishes in one step.
      UserDataSource dataSource = this.repository.dataSource;
      String value = this.value;
      ((UserDataSourceImpl)dataSource).save(value);
      return Unit.INSTANCE;
   }
}
