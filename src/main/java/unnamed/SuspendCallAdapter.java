/*
 * Wraps one receiver object as a one-argument Kotlin function over a Continuation, where the
 * integer index chosen at construction fixes both the metadata passed to FunctionReferenceBase and
 * the suspend call actually made. The constructor derives the owner class, method name and a JVM
 * descriptor from the index through ownerOf and nameOf. invoke casts its argument to Continuation
 * and hands it to invokeSuspend, which switches on caseIndex, casts the shared receiver and
 * returns the callee's result unchanged. Many indexes share a target, and the repository cases
 * return a ResultOk of Unit without calling out.
 */
package unnamed;

import com.api.core.backend.domain.models.resultModels.ResultOk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One function reference class shared by many bound suspend calls; caseIndex picks the target.
public final class SuspendCallAdapter extends FunctionReferenceBase implements Function1 {
   /**
    * Valid values are 0 to 29; any other value falls through to the default branches, which treat
    * the receiver as a ConversionUseCase in invokeSuspend but report ClearDataUseCase2 from
    * ownerOf.
    */
   public final int caseIndex;

   /**
    * Does not check the index; ownerOf and nameOf are static and run before caseIndex is set, so
    * they depend only on the argument. For index 29 the reported owner is ConversionUseCase and
    * the signature string becomes
    * setConversion(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;.
    */
   public SuspendCallAdapter(final Object receiver, final int index) {
      // Arity 1 matches Function1: the single argument is the continuation that invoke later
      // forwards.
      super(1, receiver, ownerOf(index), nameOf(index), nameOf(index) + "(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;");
      // Stored after super returns; invoke and invokeSuspend read it on every call, and as a final
      // field it cannot change afterwards.
      this.caseIndex = index;
   }

   /**
    * Picks the owner class reported for the reference. Index 12 lands in the UserSessionManager
    * group, while 0, 8, 20 and every value not listed here, such as -1 or 30, reach the default.
    */
   private static Class ownerOf(int index) {
      switch(index) {
      case 1:
      case 9:
      case 21:
         return NewTokenSaver.class;
      case 2:
      case 10:
      case 22:
         return AccountSyncTask.class;
      case 3:
      case 11:
      case 12:
      case 16:
         return UserSessionManager.class;
      case 4:
      case 13:
      case 17:
         return AppEventsHandler.class;
      case 5:
      case 14:
      case 18:
         return SuccessRegisterUseCaseImpl.class;
      case 6:
      case 15:
      case 19:
         return AppRepositoryBase.class;
      case 7:
         return RegisterAndLoginUseCase.class;
      case 23:
         return LoginUseCase.class;
      case 24:
         return DuoAuthRequestUseCase.class;
      case 25:
      case 27:
         return AuthenticateUseCase.class;
      case 26:
         return AnalyticsUseCase.class;
      case 28:
         return AddUserUseCase.class;
      case 29:
         return ConversionUseCase.class;
      default:
         return ClearDataUseCase2.class;
      }
   }

   /**
    * Index 5, 14 and 18 report goToPlatform with SuccessRegisterUseCaseImpl as owner, sharing the
    * name used for AppEventsHandler at 4, 13 and 17.
    */
   private static String nameOf(int index) {
      switch(index) {
      case 1:
      case 9:
      case 21:
         return "saveNewToken";
      case 2:
      case 10:
      case 22:
         return "getPlatformUser";
      case 3:
      case 11:
      case 12:
      case 16:
         return "getOurUser";
      case 4:
      case 5:
      case 13:
      case 14:
      case 17:
      case 18:
         return "goToPlatform";
      case 6:
      case 15:
      case 19:
         return "skipTutorial";
      case 7:
         return "requestRegister";
      case 23:
         return "requestLogin";
      case 24:
         return "requestLoginDuoAuth";
      case 25:
      case 27:
         return "authentication";
      case 26:
         return "reportLoginSuccess";
      case 28:
         return "addUserToOurServer";
      case 29:
         return "setConversion";
      default:
         // Indexes 0, 8 and 20 reach here, and this is the method their invokeSuspend branches
         // call.
         return "clearOldAccountData";
      }
   }

   /**
    * Reads caseIndex and receiver into locals once, then casts the receiver to the type its branch
    * expects; a receiver of the wrong runtime type throws ClassCastException. The continuation is
    * passed through untouched, and whatever the callee returns is returned as is.
    */
   public final Object invokeSuspend(kotlin.coroutines.Continuation continuation) {
      int index = this.caseIndex;
      Object target = this.receiver;
      switch(index) {
      case 0: {
         ClearDataUseCase2 clearData = (ClearDataUseCase2)target;
         // getClass is called only for its null check: a null receiver throws NullPointerException
         // here, before the static helper is entered.
         clearData.getClass();
         return ClearDataUseCase2.clearOldAccountData(clearData, continuation);
      }
      case 1: {
         NewTokenSaver tokenSaver = (NewTokenSaver)target;
         tokenSaver.getClass();
         return NewTokenSaver.saveNewToken(tokenSaver, continuation);
      }
      case 2:
         // Instance call, so a null receiver already fails with NullPointerException without an
         // explicit getClass.
         return ((AccountSyncTask)target).runSuspend(continuation);
      case 3: {
         UserSessionManager sessionManager = (UserSessionManager)target;
         // The params argument is read from registrationAndLoginParams at invocation time, not at
         // construction, so later changes to that field are seen; if registrationAndLoginParams is
         // null this throws NullPointerException.
         return sessionManager.syncUser(sessionManager.registrationAndLoginParams.params, continuation);
      }
      case 4: {
         AppEventsHandler navigator = (AppEventsHandler)target;
         navigator.getClass();
         return AppEventsHandlerBase.handleAppEvents(navigator, continuation);
      }
      case 5: {
         SuccessRegisterUseCaseImpl successRegister = (SuccessRegisterUseCaseImpl)target;
         successRegister.getClass();
         return SuccessRegisterUseCaseImpl.goToPlatform(successRegister, continuation);
      }
      // No suspend call is made: the casts require an AppRepositoryImpl and getClass rejects null,
      // then a new ResultOk wrapping Unit.INSTANCE is returned at once; cases 15 and 19 do the
      // same.
      case 6:
         ((AppRepositoryImpl) (AppRepositoryBase) target).getClass();
         return new ResultOk<>(Unit.INSTANCE);
      case 7: {
         RegisterAndLoginUseCase registerUseCase = (RegisterAndLoginUseCase)target;
         registerUseCase.getClass();
         // Index 7 is the only one that calls registerUser; no later index repeats it.
         return RegisterAndLoginUseCase.registerUser(registerUseCase, continuation);
      }
      // Cases 8 to 22 each repeat one of the branches 0 to 6 unchanged; for example 8 and 20 match
      // 0, 11, 12 and 16 match 3, and 15 and 19 match 6.
      case 8: {
         ClearDataUseCase2 clearData = (ClearDataUseCase2)target;
         clearData.getClass();
         return ClearDataUseCase2.clearOldAccountData(clearData, continuation);
      }
      case 9: {
         NewTokenSaver tokenSaver = (NewTokenSaver)target;
         tokenSaver.getClass();
         return NewTokenSaver.saveNewToken(tokenSaver, continuation);
      }
      case 10:
         return ((AccountSyncTask)target).runSuspend(continuation);
      case 11: {
         UserSessionManager sessionManager = (UserSessionManager)target;
         return sessionManager.syncUser(sessionManager.registrationAndLoginParams.params, continuation);
      }
      case 12: {
         UserSessionManager sessionManager = (UserSessionManager)target;
         return sessionManager.syncUser(sessionManager.registrationAndLoginParams.params, continuation);
      }
      case 13: {
         AppEventsHandler navigator = (AppEventsHandler)target;
         navigator.getClass();
         return AppEventsHandlerBase.handleAppEvents(navigator, continuation);
      }
      case 14: {
         SuccessRegisterUseCaseImpl successRegister = (SuccessRegisterUseCaseImpl)target;
         successRegister.getClass();
         return SuccessRegisterUseCaseImpl.goToPlatform(successRegister, continuation);
      }
      // Same as case 6: checks the type and null, then returns a fresh ResultOk of Unit without
      // suspending.
      case 15:
         ((AppRepositoryImpl) (AppRepositoryBase) target).getClass();
         return new ResultOk<>(Unit.INSTANCE);
      case 16: {
         UserSessionManager sessionManager = (UserSessionManager)target;
         return sessionManager.syncUser(sessionManager.registrationAndLoginParams.params, continuation);
      }
      case 17: {
         AppEventsHandler navigator = (AppEventsHandler)target;
         navigator.getClass();
         return AppEventsHandlerBase.handleAppEvents(navigator, continuation);
      }
      case 18: {
         SuccessRegisterUseCaseImpl successRegister = (SuccessRegisterUseCaseImpl)target;
         successRegister.getClass();
         return SuccessRegisterUseCaseImpl.goToPlatform(successRegister, continuation);
      }
      case 19:
         ((AppRepositoryImpl) (AppRepositoryBase) target).getClass();
         return new ResultOk<>(Unit.INSTANCE);
      // Third repeat of case 0, matching its default owner and name in ownerOf and nameOf.
      case 20: {
         ClearDataUseCase2 clearData = (ClearDataUseCase2)target;
         clearData.getClass();
         return ClearDataUseCase2.clearOldAccountData(clearData, continuation);
      }
      case 21: {
         NewTokenSaver tokenSaver = (NewTokenSaver)target;
         tokenSaver.getClass();
         return NewTokenSaver.saveNewToken(tokenSaver, continuation);
      }
      case 22:
         return ((AccountSyncTask)target).runSuspend(continuation);
      case 23: {
         // The receiver must be a LoginRequestHandler at runtime, not just a LoginUseCase, or
         // the cast throws ClassCastException.
         LoginRequestHandler loginHandler = (LoginRequestHandler) (LoginUseCase) target;
         loginHandler.getClass();
         return LoginRequestHandler.registerAndLogin(loginHandler, continuation);
      }
      case 24: {
         // Same rule: a DuoAuthRequestUseCase that is not a BaseDuoAuthRequestUseCase throws
         // ClassCastException.
         BaseDuoAuthRequestUseCase duoAuthUseCase = (BaseDuoAuthRequestUseCase) (DuoAuthRequestUseCase) target;
         duoAuthUseCase.getClass();
         return BaseDuoAuthRequestUseCase.registerAndLogin(duoAuthUseCase, continuation);
      }
      // The receiver must be an AuthenticatorHandler at runtime; case 27 is identical. No getClass
      // is needed because the instance call itself throws on null.
      case 25:
         return ((AuthenticatorHandler) (AuthenticateUseCase) target).authentication(continuation);
      case 26:
         // The receiver must be a RegistrationFlow at runtime, otherwise the second cast throws
         // ClassCastException.
         return ((RegistrationFlow) (AnalyticsUseCase) target).handleLogin(continuation);
      case 27:
         return ((AuthenticatorHandler) (AuthenticateUseCase) target).authentication(continuation);
      case 28: {
         // Requires an AddUserUseCaseImpl at runtime; getClass then rejects null before the static
         // call.
         AddUserUseCaseImpl addUser = (AddUserUseCaseImpl) (AddUserUseCase) target;
         addUser.getClass();
         return AddUserUseCaseImpl.addUserToOurServer(addUser, continuation);
      }
      // Handles 29 and every unlisted index, so a receiver built with, say, 42 must be a
      // SaveConversionUseCase or this cast throws ClassCastException.
      default: {
         SaveConversionUseCase saveConversion = (SaveConversionUseCase) (ConversionUseCase) target;
         saveConversion.getClass();
         return SaveConversionUseCase.saveConversion(saveConversion, continuation);
      }
      }
   }

   /**
    * Every branch performs the same cast and call, so the result does not depend on caseIndex at
    * this level; an argument that is not a Continuation throws ClassCastException before
    * invokeSuspend runs.
    */
   @Override
   public final Object invoke(Object continuation) {
      switch(this.caseIndex) {
      case 0:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 1:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 2:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 3:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 4:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 5:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 6:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 7:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 8:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 9:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 10:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 11:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 12:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 13:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 14:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 15:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 16:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 17:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 18:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 19:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 20:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 21:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 22:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 23:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 24:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 25:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 26:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 27:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      case 28:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      // Covers 29 and any other value, still forwarding to invokeSuspend, whose own default branch
      // then applies.
      default:
         return this.invokeSuspend((kotlin.coroutines.Continuation)continuation);
      }
   }
}
