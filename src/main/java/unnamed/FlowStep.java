/*
 * Function reference that, given a continuation, runs one of several suspend use-case methods on
 * its receiver, chosen by caseId. The constructor takes owner class, name and JVM signature from
 * three parallel static arrays. dispatchCall switches on the same id to make the actual call, with
 * the continuation as the only argument.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class FlowStep extends BoundFunctionReference implements Function1 {
   private static final Class[] $classOwners;
   private static final String[] $fnNames;
   private static final String[] $fnSigs;

   /**
    * Chooses both the metadata slot and the dispatchCall branch, and ids 0 and 4 both describe and
    * call reportRegisterSuccess.
    */
   public final int caseId;

      static {
         // Index i of each array describes the same method. For example, index 3 is
         // ConversionUseCase.setConversion, which takes a Continuation and returns Object.
         $classOwners = new Class[]{AnalyticsUseCase.class, AnalyticsUseCase.class, AddUserUseCase.class, ConversionUseCase.class, AnalyticsUseCase.class, AuthenticationUseCase.class, ValidateTimeRegisterUseCase.class};
         $fnNames = new String[]{"reportRegisterSuccess", "reportLoginSuccess", "addUserToOurServer", "setConversion", "reportRegisterSuccess", "authentication", "validateTimeRegister"};
         $fnSigs = new String[]{"reportRegisterSuccess(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "reportLoginSuccess(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "addUserToOurServer(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "setConversion(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "reportRegisterSuccess(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "authentication(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "validateTimeRegister(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"};
      }

      public FlowStep(Object receiver, int id) {
         // Arity 1 matches invoke, which takes the single continuation argument.
         super(1, receiver, $classOwners[slot(id)], $fnNames[slot(id)], $fnSigs[slot(id)]);
         this.caseId = id;
      }

      // Ids outside 1..6 fall back to the reportRegisterSuccess reference.
      private static int slot(int id) {
         return id >= 1 && id <= 6 ? id : 0;
      }

      public final Object dispatchCall(Continuation continuation) {
         int id = this.caseId;
         Object target = this.receiver;
         // The receiver is cast to the concrete impl class for each branch, so a receiver of
         // another type throws ClassCastException. Cases 1 and 5 call instance methods, and the
         // rest call static suspendImpl helpers.
         switch (id) {
            case 0:
               return AnalyticsUseCaseImpl.reportRegisterSuccess$suspendImpl((AnalyticsUseCaseImpl)target, continuation);
            case 1:
               return ((AnalyticsUseCaseImpl)target).reportLoginSuccess(continuation);
            case 2:
               return AddUserUseCaseImpl.addUserToOurServer$suspendImpl((AddUserUseCaseImpl)target, continuation);
            case 3:
               return ConversionUseCaseImpl.setConversion$suspendImpl((ConversionUseCaseImpl)target, continuation);
            case 4:
               return AnalyticsUseCaseImpl.reportRegisterSuccess$suspendImpl((AnalyticsUseCaseImpl)target, continuation);
            case 5:
               return ((AuthenticationUseCaseImpl)target).authentication(continuation);
            default:
               // Every id other than 0 to 5, including 6, lands here.
               return ValidateTimeRegisterUseCaseImpl.validateTimeRegister$suspendImpl((ValidateTimeRegisterUseCaseImpl)target, continuation);
         }
      }

      @Override
      public Object invoke(Object arg) {
         // Passing anything but a Continuation throws ClassCastException.
         return this.dispatchCall((Continuation)arg);
      }
}
